/*
 * Request body for querying main offerings under a catalog: one catalog id plus one or more
 * category node ids, with beId and custId alongside. Only catalogId and categoryId carry
 * validation constraints, and these take effect when the object is validated in the default group.
 */
package pritania.ccmp.portal.module.offering.model.querymainoffering;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

public class QueryMainOfferingVo implements Serializable {
    private String beId;
    private String custId;
    /**
     * NotBlank rejects ids that are null, empty or only whitespace.
     */
    @ApiModelProperty(value = "目录id", example = "123456")
    @NotBlank(message = "catalogId不能未空")
    private String catalogId;
    /**
     * NotEmpty rejects a null or zero-length list, but not a list that holds blank strings such as
     * [""].
     */
    @ApiModelProperty(value = "节点id,注意这是一个数组,多个用逗号隔开,", example = "[123,456,789]")
    @NotEmpty(message = "categoryId不能为空,参数类型是数组")
    private List<String> categoryId;

    public String getBeId() {
        return beId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public List<String> getCategoryId() {
        return categoryId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCategoryId(List<String> categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return "QueryMainOfferingVo(beId=" + this.getBeId() + ", custId=" + this.getCustId() + ", catalogId=" + this.getCatalogId() + ", categoryId=" + this.getCategoryId() + ")";
    }
}
