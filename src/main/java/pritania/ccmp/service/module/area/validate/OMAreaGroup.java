/*
 * Declares an empty nested interface, QueryRegion, inside an otherwise empty interface.
 */
package pritania.ccmp.service.module.area.validate;

public interface OMAreaGroup {

    interface QueryRegion {
        //业管接口查询4g、5g所有地市
    }
}
