/*
 * Holds active and inactive counts, and combines an active count with a total count into a
 * single-entry result list.
 */
package pritania.ccmp.portal.module.stat.form;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

public class SimActiveUsage {
    @ApiModelProperty(value = "活跃数", required = true)
    private Integer active;
    @ApiModelProperty(value = "未活跃数", required = true)
    private Integer notActive;

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getNotActive() {
        return notActive;
    }

    public void setNotActive(Integer notActive) {
        this.notActive = notActive;
    }


    /**
     * 合并两个list为一条数据
     * @param list
     * @param listCrm
     * @return
     */
    public static List<SimActiveUsage> merge(List<SimActiveUsage> list,List<Integer> listCrm){
        // Returns an empty list when list is null or empty; otherwise the result holds exactly one
        // merged entry.
        List<SimActiveUsage> listObj = new ArrayList<>();
        if(list!=null && list.size()>0){
            SimActiveUsage usage = new SimActiveUsage();
            //获取活跃数
            SimActiveUsage temp = list.get(0);
            Integer active = temp.getActive();
            usage.setActive(active);

            //获取crm总用户数
            if(listCrm!=null && listCrm.size()>0){
                Integer allActive = listCrm.get(0);
                //计算未活跃数
                usage.setNotActive(allActive-active);
            }else{
                // With no total available, inactive is set to 0 rather than left null.
                usage.setNotActive(0);
            }

            listObj.add(usage);
        }
        return listObj;
    }
}
