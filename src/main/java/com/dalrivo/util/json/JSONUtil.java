/*
 * Wraps json-lib conversions between JSON text or objects and Java beans, arrays and collections.
 * The to-JSON helpers return an empty "[]" or "{}" for null or empty input. When they are given a
 * null config, they fall back to setPropertyFilter(). configJson builds the shared base config:
 * lenient cycle handling, value processors for Date and Long, and null defaults for String, Long,
 * Integer and Double. The three filter factories each start from that base and add a property
 * filter; returning true from the filter drops the property.
 */
package com.dalrivo.util.json;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.DefaultValueProcessor;
import net.sf.json.util.CycleDetectionStrategy;
import net.sf.json.util.PropertyFilter;

import org.apache.commons.lang.StringUtils;

public class JSONUtil{
	
	/**
	 * 传入的Json对象转换成Java对象数组
	 * @param <T> 
	 * @param json
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] jsonToArray(JSONArray json, Class<T> clazz){
		// The cast is unchecked, so a mismatch between clazz and what json-lib builds surfaces as
		// a ClassCastException at the caller, not here.
		return (T[]) JSONArray.toArray(json, clazz);
	}
	
	/**
	 * 传入的Json字符串转换成Java对象数组
	 * @param <T> 
	 * @param jsonStr
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] jsonToArray(String jsonStr, Class<T> clazz){
		// fromObject parses the text first; malformed JSON raises json-lib's JSONException before
		// any conversion happens.
		JSONArray json = JSONArray.fromObject(jsonStr);
		return (T[]) JSONArray.toArray(json, clazz);
	}
	
	/**
	 * 传入的Json对象转换成Java对象
	 * @param <T>
	 * @param json
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T jsonToBean(JSONObject json, Class<T> clazz){
		return (T) JSONObject.toBean(json, clazz);
	}
	
	/**
	 * 传入的Json字符串转换成Java对象
	 * @param <T>
	 * @param jsonStr
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T jsonToBean(String jsonStr, Class<T> clazz){
		// Parsing and conversion happen in one step, so a parse failure and a bean mismatch both
		// surface from this call.
		JSONObject json = JSONObject.fromObject(jsonStr);
		return (T) JSONObject.toBean(json, clazz);
	}
	
	/**
	 * 传入的Json字符串转换成Java对象
	 * @param <T>
	 * @param jsonStr
	 * @param jc	Json覆盖解析类
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T jsonToBean(String jsonStr, JsonConfig jc){
		// The target class comes from jc, typically its root class, not from a parameter; T is
		// inferred from the caller's assignment, so the cast is unchecked.
		JSONObject json = JSONObject.fromObject(jsonStr);
		return (T) JSONObject.toBean(json, jc);
	}
	
	/**
	 * 传入的Json字符串转换成Java对象
	 * @param <T>
	 * @param json
	 * @param jc   Json覆盖解析类
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T jsonToBean(JSONObject json, JsonConfig jc){
		return (T) JSONObject.toBean(json, jc);
	}
	
	/**
	 * 传入的Java对象集合转换成Json数组
	 * @param list
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static  JSONArray getJSONArray(Collection list){
		JSONArray json = null;
		// A null or empty collection gives a new empty array instead of null, so callers can
		// serialize the result directly.
		if(list != null && list.size() > 0){
			json = JSONArray.fromObject(list);
		}else json = JSONArray.fromObject("[]");
		return json;
	}
	
	/**
	 * 传入的Java对象集合转换成Json数组
	 * @param list
	 * @param jcf
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static  JSONArray getJSONArray(Collection list, JsonConfig jcf){
		JSONArray json = null;
		if(list != null && list.size() > 0){
			// A null config falls back to setPropertyFilter(); for an empty or null list the
			// config is ignored entirely.
			json = JSONArray.fromObject(list, (jcf == null) ? setPropertyFilter() : jcf);
		}else json = JSONArray.fromObject("[]");
		return json;
	}
	
	/**
	 * 对象转为Json
	 * @param obj
	 * @return
	 */
	@SuppressWarnings({ "deprecation" })
	public static  JSONObject getJSONObject(Object obj){
		JSONObject json = null;
		// A null object gives an empty JSON object rather than null.
		if(obj != null){
			json = JSONObject.fromObject(obj);
		}else json = JSONObject.fromObject("{}");
		return json;
	}
	
	/**
	 * 对象转为Json
	 * @param obj
	 * @param jcf
	 * @return
	 */
	@SuppressWarnings({ "deprecation" })
	public static  JSONObject getJSONObject(Object obj, JsonConfig jcf){
		JSONObject json = null;
		if(obj != null){
			// As in getJSONArray, a null jcf means setPropertyFilter() rules apply: nulls, blank
			// strings, hibernate internals and Set-typed collection getters are left out.
			json = JSONObject.fromObject(obj, (jcf == null) ? setPropertyFilter() : jcf);
		}else json = JSONObject.fromObject("{}");
		return json;
	}

	/**
	 * 配制Json解析器
	 * @return
	 */
	public static JsonConfig configJson(){
		JsonConfig jcf=new JsonConfig();
		// A reference back to an object already being serialized is written as an empty array or
		// null object instead of raising an exception.
		jcf.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);
		// Passing false keeps json-lib's default excluded property names, such as class, out of
		// the output.
		jcf.setIgnoreDefaultExcludes(false);
		jcf.registerJsonValueProcessor(Date.class, new JsonDateValueProcessor());
		// Long values go through JsonLongValueProcessor and come out as strings; for example,
		// 9007199254740993 becomes "9007199254740993".
		jcf.registerJsonValueProcessor(Long.class, new JsonLongValueProcessor());
		// When a property of this wrapper type is null, json-lib asks for a default; returning
		// JSONNull writes null in place of json-lib's own defaults, such as an empty string or 0.
		jcf.registerDefaultValueProcessor(String.class, new DefaultValueProcessor() {
		    public Object getDefaultValue(Class type) {
		        return JSONNull.getInstance();
		    }
		});
		jcf.registerDefaultValueProcessor(Long.class, new DefaultValueProcessor() {
		    public Object getDefaultValue(Class type) {
		        return JSONNull.getInstance();
		    }
		});
		jcf.registerDefaultValueProcessor(Integer.class, new DefaultValueProcessor() {
			@Override
			public Object getDefaultValue(Class type) {
		        return JSONNull.getInstance();
			}
		});
		jcf.registerDefaultValueProcessor(Double.class, new DefaultValueProcessor() {
			@Override
			public Object getDefaultValue(Class type) {
		        return JSONNull.getInstance();
			}
		});
		return jcf;
	}
	
	/**
	 * 设置Json解析器 设定需要排除的字段
	 * @return
	 */
	public static JsonConfig setPurviewJsonConfig(){
		JsonConfig cfg = configJson();
		// The checks run in order and the first match excludes the property.
		cfg.setJsonPropertyFilter(new PropertyFilter(){
			@SuppressWarnings("rawtypes")
			public boolean apply(Object source, String name, Object value) {
				// These collection properties are dropped by exact name, whatever their value.
				if(name.equals("sysUserRoles")||name.equals("sysUserSystems")||name.equals("sysRolePermissionobjects")){
					return true;
				}
				// Every property of an object whose class lives in an org.hibernate package is
				// dropped, which covers proxy and collection wrapper internals.
				if(source.getClass().getPackage().getName().startsWith(
						"org.hibernate")) {
					return true;
				}
				if(name.equals("hibernateLazyInitializer")||name.equals("handler")){
					return true;
				}
				// Blank strings, for example "  ", are dropped like nulls, so such fields vanish
				// from the output instead of appearing as empty text.
				if(value instanceof String && StringUtils.isBlank(value.toString())){
					return true;
				}
				if(value == null){
					return true;
				}
				return false;
			}
		});
		return cfg;
	}
	
	/**
	 * 设置Json解析器 设定需要<所有字段>排除的字段
	 * @return
	 */
	public static JsonConfig setPropertyFilter(){
		JsonConfig cfg = configJson();
		cfg.setJsonPropertyFilter(new PropertyFilter(){
			@SuppressWarnings({ "rawtypes", "unused" })
			public boolean apply(Object source, String name, Object value) {
				// A Set value on a property ending in "s" is dropped only if the owner's own class
				// declares the getter with return type exactly Set. For example, "roles" looks up
				// getRoles. A getter returning HashSet, or one inherited from a superclass, keeps
				// the property: the lookup fails, the exception is printed, and false is returned.
				// Returning here skips the later checks.
				if(name.endsWith("s") && value instanceof Set){
					try {
						String methodName = new StringBuilder("get").append(name.substring(0, 1).toUpperCase()).append(name.substring(1)).toString();
						Method method = source.getClass().getDeclaredMethod(methodName);
						Class returnType = method.getReturnType();
						if(returnType.equals(Set.class)){
							return true;
						}
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					}
					return false;
				}
				// From here on, the rules match setPurviewJsonConfig.
				if(source.getClass().getPackage().getName().startsWith(
						"org.hibernate")) {
					return true;
				}
				if(name.equals("hibernateLazyInitializer")||name.equals("handler")){
					return true;
				}
				if(value instanceof String && StringUtils.isBlank(value.toString())){
					return true;
				}
				if(value == null){
					return true;
				}
				return false;
			}
		});
		return cfg;
	}
	/**
	 * 设置Json解析器 页面返回Json数据解析到java对象时使用
	 * @return
	 */
	public static JsonConfig setJson2BeanFilter(){
		// The filter below applies the same rules as setPropertyFilter(), in the same order, on a
		// separately built config.
		JsonConfig cfg = configJson();
		cfg.setJsonPropertyFilter(new PropertyFilter(){
			@SuppressWarnings({ "rawtypes", "unused" })
			public boolean apply(Object source, String name, Object value) {
				if(name.endsWith("s") && value instanceof Set){
					try {
						String methodName = new StringBuilder("get").append(name.substring(0, 1).toUpperCase()).append(name.substring(1)).toString();
						Method method = source.getClass().getDeclaredMethod(methodName);
						Class returnType = method.getReturnType();
						if(returnType.equals(Set.class)){
							return true;
						}
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					}
					return false;
				}
				if(source.getClass().getPackage().getName().startsWith(
						"org.hibernate")) {
					return true;
				}
				if(name.equals("hibernateLazyInitializer")||name.equals("handler")){
					return true;
				}
				if(value instanceof String && StringUtils.isBlank(value.toString())){
					return true;
				}
				if(value == null){
					return true;
				}
				return false;
			}
		});
		return cfg;
	}
}
