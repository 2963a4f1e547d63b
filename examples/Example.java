/*
 * Runs each library entry point once on sample input and prints the result: an Order as JSON under
 * JSONUtil.configJson, a BigDecimal through the Gson adapter, two checkNull fragments and an
 * edited Stringbuffer.
 */
import java.math.BigDecimal;
import java.util.Date;

import com.dalrivo.util.json.GsonBigDecimalTypeAdapter;
import com.dalrivo.util.json.JSONUtil;
import com.dalrivo.util.string.StringUitl;
import com.dalrivo.util.string.Stringbuffer;
import com.google.gson.GsonBuilder;

/** Calls the library as a user would and prints what comes back. */
public class Example {

	public static class Order {
		private Date made = new Date(0);
		private Long id = 9007199254740993L;
		private String note;

		public Date getMade() { return made; }
		public Long getId() { return id; }
		public String getNote() { return note; }
	}

	public static void main(String[] args) {
		System.out.println(JSONUtil.getJSONObject(new Order(), JSONUtil.configJson()));
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(BigDecimal.class, new GsonBigDecimalTypeAdapter());
		System.out.println(gsonBuilder.create().toJson(new BigDecimal("1.50")));
		// Each fragment ends in ", ", so this prints made=<Date(0) in the default time zone>,
		// paid=1, on one line.
		System.out.println(StringUitl.checkNull("made", new Date(0)) + StringUitl.checkNull("paid", true));
		// Every "-" is replaced before wrapping, so this prints [a+b+c].
		System.out.println(new Stringbuffer("a-b-c").replaceAll("-", "+").prepend("[").append("]"));
	}
}
