/*
 * Wraps a batch card-write request as a list of ESimOperateItem entries, plus a customer id hidden
 * from the API documentation.
 */
package pritania.ccmp.portal.module.ota.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ESimOperates {
    @ApiModelProperty("批量写卡列表")
    private List<ESimOperateItem> list;

    @ApiModelProperty(hidden = true)
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public List<ESimOperateItem> getList() {
        return list;
    }

    public void setList(List<ESimOperateItem> list) {
        this.list = list;
    }

    /**
     * custId is left out of the text, and each list entry prints through its own toString.
     */
    @Override
    public String toString() {
        return "ESimOperates{" +
                "list=" + list +
                '}';
    }
}
