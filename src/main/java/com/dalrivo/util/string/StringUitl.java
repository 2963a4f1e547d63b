/*
 * Small static text helpers. checkNull renders a labelled value as a "name=value, " fragment, or
 * nothing for null or empty strings. checkStrNotNull tests for non-blank text, and parseStringUTF8
 * re-decodes Latin-1-read text as UTF-8.
 */
package com.dalrivo.util.string;

import com.dalrivo.util.common.DateUtil;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.Date;

public class StringUitl {

	
	/** 
	 * 验证JAVA对象是否为空 
	 * 适用所有Object子类对象 
	 * @param fieldCn
	 * @param fieldValue
	 * @return 
	 */  
	public static String checkNull(String fieldCn,Object fieldValue) {  
		if(fieldValue == null){
			return "";
		}
		String className = fieldValue.getClass().getName(); 
		// The checks compare exact class names, so only these exact types take the special
		// branches; any other value falls through to its toString form. For example, Boolean.TRUE
		// with label "flag" gives "flag=1, ".
		if(className.equals(String.class.getName())) {  
			if(((String)fieldValue).equals("")) return "";
		}else if(className.equals(java.util.Date.class.getName())) {  
			return fieldCn+"="+DateUtil.formatY_M_D_H_M_S((java.util.Date)fieldValue)+", "; 
		}else if(className.equals(java.sql.Date.class.getName())) {  
			return fieldCn+"="+DateUtil.formatY_M_D_H_M_S((Date)fieldValue)+", "; 
		}else if(className.equals(Timestamp.class.getName())) {  
			return fieldCn+"="+DateUtil.formatY_M_D_H_M_S((Date)fieldValue)+", "; 
		}
		else if(className.equals(Boolean.class.getName())||className.equals(boolean.class.getName())) {
			if(((Boolean)fieldValue).equals(false))
				return fieldCn+"="+"0"+", "; 
			else if(((Boolean)fieldValue).equals(true)){
				return fieldCn+"="+"1"+", "; 
			}
		}
		return fieldCn+"="+fieldValue+", ";
	}  
	
	public static boolean checkStrNotNull(String str){
		// Whitespace-only text such as "   " counts as empty, as does null.
		if(str==null || str.trim().length()<=0){
			return false;
		}else{
			return true;
		}
	}
	
	public static String parseStringUTF8(String str){
		String ret=str;
		try {
			// Takes the string's ISO-8859-1 bytes and decodes them as UTF-8, then trims;
			// characters outside Latin-1 become '?' before decoding. If the encoding is
			// unavailable, the original untrimmed string is returned.
			ret=new String(str.getBytes("ISO8859-1"), "UTF-8").trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}
	

}
