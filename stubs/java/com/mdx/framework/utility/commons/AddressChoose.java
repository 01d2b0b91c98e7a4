// Stand-in for the mdx UI/request framework's AddressChoose (the framework is served by no registry).
package com.mdx.framework.utility.commons;

/** Province / city / district names for DataSelectDialog: a few provinces only. */
public class AddressChoose {

	/** province>city:district,district|city:...;province>... */
	private static final String DATA = "北京市>北京市:东城区,西城区,朝阳区,海淀区,丰台区;"
			+ "上海市>上海市:黄浦区,徐汇区,长宁区,静安区,浦东新区;"
			+ "浙江省>杭州市:上城区,拱墅区,西湖区,滨江区|宁波市:海曙区,江北区,鄞州区|温州市:鹿城区,龙湾区,瓯海区;"
			+ "江苏省>南京市:玄武区,秦淮区,鼓楼区,建邺区|苏州市:姑苏区,虎丘区,吴中区,相城区|无锡市:梁溪区,锡山区,惠山区,滨湖区;"
			+ "广东省>广州市:越秀区,海珠区,天河区,白云区|深圳市:罗湖区,福田区,南山区,宝安区";

	private final String[] provinces;
	private final String[][] cities;
	private final String[][][] districts;

	public AddressChoose() {
		String[] ps = DATA.split(";");
		provinces = new String[ps.length];
		cities = new String[ps.length][];
		districts = new String[ps.length][][];
		for (int p = 0; p < ps.length; p++) {
			String[] pc = ps[p].split(">");
			provinces[p] = pc[0];
			String[] cs = pc[1].split("\\|");
			cities[p] = new String[cs.length];
			districts[p] = new String[cs.length][];
			for (int c = 0; c < cs.length; c++) {
				String[] cd = cs[c].split(":");
				cities[p][c] = cd[0];
				districts[p][c] = cd[1].split(",");
			}
		}
	}

	public String[] getProvinces() {
		return provinces;
	}

	public String[] getCities(int province) {
		return cities[province];
	}

	public String[] getDistricts(int province, int city) {
		return districts[province][city];
	}
}
