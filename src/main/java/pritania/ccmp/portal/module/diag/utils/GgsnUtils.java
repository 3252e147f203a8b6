/*
 * Picks, from a GGSN response's status list, the entry with the latest status date, either among
 * all entries or only among those whose APN id is or is not one of three general ids from
 * ConfigConstant. Each method filters, sorts with a comparator that puts later dates first, and
 * returns the first element. An empty list, or a filter that keeps nothing, gives null. Every
 * entry's statusDate must be non-null, since the comparator calls before on it.
 */
package pritania.ccmp.portal.module.diag.utils;

import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GgsnUtils {


    //专用APN(非CMIOT/CMMTM/CMNBIOT)中状态时间最新的一条
    @SuppressWarnings("unused")
    public static GgsnStatus getSpecialApn(GgsnResponse<GgsnStatus> list) {
        List<GgsnStatus> cmSubsGprsStatusList = list.getCmSubsGprsStatusList();
        if (cmSubsGprsStatusList.size() == 0) {
            return null;
        }
        List<GgsnStatus> SpecialApnList = new ArrayList<>();
        String apnid;
        for (GgsnStatus cmSubsGprsStatus : cmSubsGprsStatusList) {
            apnid = cmSubsGprsStatus.getApnid();
            // An entry with a null apnid fails all three equals checks, so it counts as special.
            if (!ConfigConstant.APN_PRITANIA.equals(apnid) && !ConfigConstant.APN_CMMTM.equals(apnid) && !ConfigConstant.APN_CMNBIOT.equals(apnid)) {
                SpecialApnList.add(cmSubsGprsStatus);
            }
        }
        if (SpecialApnList.size() == 0) {
            return null;
        }
        Collections.sort(SpecialApnList, new Comparator<GgsnStatus>() {
            @Override
            public int compare(GgsnStatus o1, GgsnStatus o2) {
                // Returning 1 when o1 is earlier moves earlier entries toward the end, so index 0
                // holds the newest date.
                if (o1.getStatusDate().before(o2.getStatusDate())) {
                    return 1;
                }
                return -1;
            }
        });
        return SpecialApnList.get(0);
    }


    //通用APN(PRITANIA/CMMTM/CMNBIOT)中状态时间最新的一条
    @SuppressWarnings("unused")
    public static GgsnStatus getGeneralApn(GgsnResponse<GgsnStatus> list) {
        List<GgsnStatus> cmSubsGprsStatusList = list.getCmSubsGprsStatusList();
        if (cmSubsGprsStatusList.size() == 0) {
            return null;
        }
        List<GgsnStatus> generalApnList = new ArrayList<>();
        String apnid;
        for (GgsnStatus cmSubsGprsStatus : cmSubsGprsStatusList) {
            apnid = cmSubsGprsStatus.getApnid();
            // The condition is the same as in getSpecialApn, so continue skips special entries and
            // the two methods split the list with no overlap.
            if (!ConfigConstant.APN_PRITANIA.equals(apnid) && !ConfigConstant.APN_CMMTM.equals(apnid) && !ConfigConstant.APN_CMNBIOT.equals(apnid)) {
                continue;
            }
            generalApnList.add(cmSubsGprsStatus);
        }
        if (generalApnList.size() == 0) {
            return null;
        }
        Collections.sort(generalApnList, new Comparator<GgsnStatus>() {
            @Override
            public int compare(GgsnStatus o1, GgsnStatus o2) {
                if (o1.getStatusDate().before(o2.getStatusDate())) {
                    return 1;
                }
                return -1;
            }
        });
        return generalApnList.get(0);
    }


    //所有APN中状态时间最新的一条
    public static GgsnStatus getNewApn(GgsnResponse<GgsnStatus> list) {
        List<GgsnStatus> cmSubsGprsStatusList = list.getCmSubsGprsStatusList();
        if (cmSubsGprsStatusList.size() == 0) {
            return null;
        }
        // Unlike the other two methods, this sorts the list returned by getCmSubsGprsStatusList in
        // place instead of a new filtered list, leaving that list ordered newest first.
        Collections.sort(cmSubsGprsStatusList, new Comparator<GgsnStatus>() {
            @Override
            public int compare(GgsnStatus o1, GgsnStatus o2) {
                if (o1.getStatusDate().before(o2.getStatusDate())) {
                    return 1;
                }
                return -1;
            }
        });
        return cmSubsGprsStatusList.get(0);
    }
}
