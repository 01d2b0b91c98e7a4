/*
 * Startup screen: it shows the start layout, makes sure the location service is running, then asks
 * the server to match the saved city. The CityMatch callback sets the shared area code, falling
 * back to "0" and the city "全国" when the server rejects the city. It then opens the home screen
 * and closes itself.
 */
package com.daltetia.zj.frg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.service.LocService;

public class Fraloading extends MFragment {
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_start);

        // LocService is started only when F.isServiceRunning says it is not already running, so
        // coming back to this screen does not start it a second time.
        if (!F.isServiceRunning(getContext(), "LocService")) {
            getActivity().startService(new Intent(getContext(), LocService.class));
        }
        if (!TextUtils.isEmpty(F.getCity())) {
            ApisFactory.getApiMCityMatch().load(getActivity(), this, "CityMatch", F.getCity());
        } else {
            // With no saved city, the request sends "全国" instead of an empty string.
            ApisFactory.getApiMCityMatch().load(getActivity(), this, "CityMatch", "全国");
        }
    }

    public void CityMatch(MRet data, Son s) {
        // On a null result or a request error nothing happens, so the app stays on this screen.
        if (data != null && s.getError() == 0) {
            if (data.code == 0) {
                // Only the first comma-separated field of msg is kept; for example "A,B" gives
                // "A".
                F.areaCode = data.msg.split(",")[0];
            } else {
                F.areaCode = "0";
                F.saveCity("全国");
            }
            Helper.startActivity(getContext(), FrgCxHome.class, IndexAct.class);
            finish();
        }
    }
}
