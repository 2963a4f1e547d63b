/*
 * Converts BigDecimal values for Gson in both directions: writing emits the decimal's string form
 * as a JSON string, and reading takes the element's numeric value. The adapter only takes effect
 * once it is registered for BigDecimal.class on a GsonBuilder, as main does.
 */
package com.dalrivo.util.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class GsonBigDecimalTypeAdapter implements JsonSerializer<BigDecimal>,JsonDeserializer<BigDecimal>  {
	
	public BigDecimal deserialize(JsonElement json, Type typeOfT,JsonDeserializationContext context) throws JsonParseException {  
        // A string element such as "12.50" is parsed back to 12.50 with its scale intact, so
        // values written by serialize read back unchanged.
        return json.getAsBigDecimal();  
    }  
  
    public JsonElement serialize(BigDecimal value, Type typeOfSrc, JsonSerializationContext context) {  
        // toString may use exponent notation; for example, new BigDecimal("1E+3") is written as
        // the string "1E+3".
        return new JsonPrimitive(value.toString());  
    }  
    
   public static void main(String[] args){
	   GsonBuilder gsonBuilder = new GsonBuilder();  
       // Next to the adapter, longs are written as strings and dates use this pattern.
       gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);  
       gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");  
       gsonBuilder.registerTypeAdapter(BigDecimal.class, new GsonBigDecimalTypeAdapter());
   }
}
