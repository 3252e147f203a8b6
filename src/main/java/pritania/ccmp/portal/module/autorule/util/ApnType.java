/*
 * Resolves APN range codes to display labels by scanning the constants for a matching code; a code
 * that matches no constant yields null.
 */
package pritania.ccmp.portal.module.autorule.util;

import pritania.ccmp.portal.module.diag.utils.StringUtils;

public enum ApnType {

    APN1("1","通用APN"),
    APN2("2","专用APN"),
    APN3("3","窄带网");


    private String code;
    private String name;

    ApnType(String code,String name){
        this.code = code;
        this.name = name;
    }

    public static String getNameByCode(String code){

        // Code "0" matches no constant; it yields the APN1 and APN2 labels joined by a comma.
        if (StringUtils.equals("0",code)){
            return "通用APN,专用APN";
        }

        for (ApnType apnType:ApnType.values()){
            if (apnType.code.equals(code)){
                return apnType.name;
            }
        }
        return null;
    }

    public String getCode(){
        return this.code;
    }

}
