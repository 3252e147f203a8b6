/*
 * Fixed code-to-label tables for card network types and measurement units, held in static fields
 * and read through static getters, so callers need no bean instance even though the class is a
 * Spring component.
 */
package pritania.ccmp.portal.module.cm;

import pritania.ccmp.portal.module.cm.model.CodeMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CodeEnum {
	
	
	
	/**
	 * Built by Arrays.asList, so the list is fixed size: callers of getCardNetType can replace
	 * elements, but add or remove throws UnsupportedOperationException, and every caller shares
	 * the same instance.
	 */
	private static final List<CodeMap> cardNetType = Arrays.asList(
			new CodeMap("1","NB-IoT"),
			new CodeMap("2","2/3/4G")
			);
	private static final HashMap<String ,String> cardNetTypeMap= new HashMap<>();
	public static List<CodeMap> getCardNetType(){
		return cardNetType;
	};
	
	/**
	 * Refills the shared static map on each call; put overwrites the same two keys each time, so
	 * repeated calls do not grow it, and callers receive the same mutable map.
	 */
	public static HashMap<String ,String> getCardNetTypeMap(){
		cardNetTypeMap.put("1", "NB-IoT");
		cardNetTypeMap.put("2", "2/3/4G");
		return cardNetTypeMap;
	};
	
	private static final List<CodeMap> measureUnit=Arrays.asList(
			new CodeMap("1003","Second"),
			new CodeMap("1004","Minute"),
			new CodeMap("1006","Times"),
			new CodeMap("1101","Item"),
			new CodeMap("1106","Bytes"),
			new CodeMap("1107","KB"),
			new CodeMap("1108","MB"),
			new CodeMap("1109","GB"),
			new CodeMap("1120","POINT"),
			new CodeMap("1121","PAGE"),
			new CodeMap("1122","ENTRY")
			);
}
