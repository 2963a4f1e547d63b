/*
 * Pins JSONUtil's contract on TestBean. configJson formats dates, writes the Long id as a string
 * and keeps nulls as JSONNull. A null config and the property filters drop nulls, blanks and the
 * Set. The purview config keeps the Set and drops sysUserRoles. jsonToBean and jsonToArray accept
 * text or parsed JSON, with a class or a rootClass config.
 */
package com.dalrivo.util.json;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.GregorianCalendar;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

import org.junit.Test;

public class JSONUtilTest {

	/**
	 * Month 0 is January, so made is 1971-01-01 01:02:03 in the default zone, which is the zone
	 * the formatter uses. Every field except made and id stays null.
	 */
	private static TestBean bean() {
		TestBean bean = new TestBean();
		bean.setMade(new GregorianCalendar(1971, 0, 1, 1, 2, 3).getTime());
		bean.setId(9007199254740993L);
		return bean;
	}

	@Test
	public void configJsonWritesDatesLongsAndNulls() {
		JSONObject json = JSONUtil.getJSONObject(bean(), JSONUtil.configJson());
		assertEquals("1971-01-01 01:02:03", json.get("made"));
		// The Long is expected as the string "9007199254740993", not as a JSON number.
		assertEquals("9007199254740993", json.get("id"));
		// Under configJson, null String, Integer and Double fields must appear as JSONNull rather
		// than being left out.
		for (String key : new String[]{"name", "count", "price"}) {
			assertEquals(key, JSONNull.getInstance(), json.get(key));
		}
		JSONArray array = JSONUtil.getJSONArray(Collections.singletonList(bean()), JSONUtil.configJson());
		assertEquals("1971-01-01 01:02:03", array.getJSONObject(0).get("made"));
		// Null input to either overload must yield an empty object or array, not an exception.
		assertEquals("{}", JSONUtil.getJSONObject(null, JSONUtil.configJson()).toString());
		assertEquals("{}", JSONUtil.getJSONObject(null).toString());
		assertEquals("[]", JSONUtil.getJSONArray(null, JSONUtil.configJson()).toString());
		assertEquals("[]", JSONUtil.getJSONArray(Collections.emptyList()).toString());
	}

	@Test
	public void filtersDropSetsNullsAndBlanks() {
		TestBean bean = bean();
		bean.setName(" ");
		bean.setRoles(Collections.singleton("admin"));
		bean.setSysUserRoles("r");
		JSONObject json = JSONUtil.getJSONObject(bean, null);
		// name is blank, count and price are null, and roles is a Set, so only these three keys
		// remain. The assertion also fixes their order.
		assertEquals("[id, made, sysUserRoles]", json.keySet().toString());
		// The two filter configs, a null config and the array path must all give exactly the same
		// object.
		assertEquals(json, JSONUtil.getJSONObject(bean, JSONUtil.setPropertyFilter()));
		assertEquals(json, JSONUtil.getJSONObject(bean, JSONUtil.setJson2BeanFilter()));
		assertEquals(json, JSONUtil.getJSONArray(Collections.singletonList(bean), null).getJSONObject(0));
		json = JSONUtil.getJSONObject(bean, JSONUtil.setPurviewJsonConfig());
		// The purview config swaps the set: roles is now kept as a JSON array, while sysUserRoles
		// and the blank name are dropped.
		assertEquals("[id, made, roles]", json.keySet().toString());
		assertEquals("admin", json.getJSONArray("roles").get(0));
	}

	@Test
	public void jsonToBeanAndArray() {
		String str = "{\"id\":5,\"name\":\"n\"}";
		assertEquals("n", JSONUtil.jsonToBean(str, TestBean.class).getName());
		assertEquals(Long.valueOf(5), JSONUtil.jsonToBean(JSONObject.fromObject(str), TestBean.class).getId());
		JsonConfig jc = new JsonConfig();
		// With only a JsonConfig, the root class tells jsonToBean which type to build.
		jc.setRootClass(TestBean.class);
		TestBean bean = JSONUtil.jsonToBean(str, jc);
		assertEquals("n", bean.getName());
		bean = JSONUtil.jsonToBean(JSONObject.fromObject(str), jc);
		assertEquals(Long.valueOf(5), bean.getId());
		TestBean[] beans = JSONUtil.jsonToArray("[" + str + "]", TestBean.class);
		assertEquals("n", beans[0].getName());
		// Two elements check that conversion yields one bean per entry, in order.
		beans = JSONUtil.jsonToArray(JSONArray.fromObject("[" + str + "," + str + "]"), TestBean.class);
		assertEquals(2, beans.length);
		assertEquals("n", beans[1].getName());
	}
}
