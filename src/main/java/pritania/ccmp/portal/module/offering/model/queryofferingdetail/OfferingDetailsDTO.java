/*
 * Describes one offering as exchanged in JSON: identity and primary flag, validity dates, effect
 * and expiry modes, attribute groups and contained products. Six fields bind to snake_case keys
 * through JsonProperty, while offerDesc and the list fields use their own names. Dates are read in
 * one pattern and written in another, because Jackson uses the setter's JsonFormat when reading
 * and the getter's when writing. Modes arrive in two shapes, nested EffectModeMapListDTO lists and
 * flat EffectModeDTO lists, and each is filled from its own key.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * <p>商品信息</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingDetailsDTO {

    /**
     * 商品实例ID
     */
    @JsonProperty("offering_id")
    private String offeringId;

    /**
     * 商品编码
     */
    @JsonProperty("offering_code")
    private String offeringCode;

    /**
     * 商品名称
     */
    @JsonProperty("offering_name")
    private String offeringName;

    /**
     * 商品描述
     */
    private String offerDesc;

    /**
     * 是否主商品：是：1、否：0
     */
    @JsonProperty("is_primary")
    private String isPrimary;

    /**
     * 生效时间
     */
    @JsonProperty("effective_date")
    private Date effectiveDate;

    /**
     * 失效时间
     */
    @JsonProperty("expried_date")
    private Date expriedDate;

    /**
     * 生效模式
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<EffectModeMapListDTO> effectModeMapList;

    /**
     * 失效模式
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<EffectModeMapListDTO> expireModeMapList;
    /**
     * The flat mode lists bind to the keys expireModeMap and effectModeMap and are filled
     * independently of the nested MapList fields; nothing here derives one from the other.
     */
    private List<EffectModeDTO> expireModeMap;
    private List<EffectModeDTO> effectModeMap;
    /**
     * 属性组列表
     */
    private List<AttributeGroupListDTO> attributeGroupList;

    /**
     * 商品所包含的产品实例信息
     */
    private List<ProductDTO> product;


    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    /**
     * A string flag, "1" for primary and "0" otherwise per the field note; it is not checked, so
     * other values pass through.
     */
    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    /**
     * Writes the date as four-digit year, month and day joined by dashes, then a space, then
     * hours, minutes and seconds joined by colons.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Reads the 14-digit packed form yyyyMMddHHmmss, so input and output use different patterns
     * for the same field.
     */
    @JsonFormat(pattern = "yyyyMMddHHmmss")
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Uses the same read and write patterns as the effective date.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public Date getExpriedDate() {
        return expriedDate;
    }

    @JsonFormat(pattern = "yyyyMMddHHmmss")
    public void setExpriedDate(Date expriedDate) {
        this.expriedDate = expriedDate;
    }

    /**
     * Because the field is marked NON_NULL, a null list is left out of written JSON rather than
     * written as null; an empty list is still written.
     */
    public List<EffectModeMapListDTO> getEffectModeMapList() {
        return effectModeMapList;
    }

    public void setEffectModeMapList(List<EffectModeMapListDTO> effectModeMapList) {
        this.effectModeMapList = effectModeMapList;
    }

    public List<EffectModeMapListDTO> getExpireModeMapList() {
        return expireModeMapList;
    }

    public void setExpireModeMapList(List<EffectModeMapListDTO> expireModeMapList) {
        this.expireModeMapList = expireModeMapList;
    }

    public List<AttributeGroupListDTO> getAttributeGroupList() {
        return attributeGroupList;
    }

    public void setAttributeGroupList(List<AttributeGroupListDTO> attributeGroupList) {
        this.attributeGroupList = attributeGroupList;
    }

    /**
     * Each ProductDTO carries its own AttributeDTO list, giving the path from offering to product
     * to attribute.
     */
    public List<ProductDTO> getProduct() {
        return product;
    }

    public void setProduct(List<ProductDTO> product) {
        this.product = product;
    }

    public List<EffectModeDTO> getExpireModeMap() {
        return expireModeMap;
    }

    public void setExpireModeMap(List<EffectModeDTO> expireModeMap) {
        this.expireModeMap = expireModeMap;
    }

    public List<EffectModeDTO> getEffectModeMap() {
        return effectModeMap;
    }

    public void setEffectModeMap(List<EffectModeDTO> effectModeMap) {
        this.effectModeMap = effectModeMap;
    }

    /**
     * Dates print through Date.toString, not through either JSON pattern.
     */
    @Override
    public String toString() {
        return "OfferingDetailsDTO [offeringId=" + offeringId + ", offeringCode=" + offeringCode + ", offeringName=" + offeringName + ", offerDesc=" + offerDesc + ", isPrimary=" + isPrimary + ", effectiveDate=" + effectiveDate + ", expriedDate=" + expriedDate + ", effectModeMapList=" + effectModeMapList + ", expireModeMapList=" + expireModeMapList + ", expireModeMap=" + expireModeMap + ", effectModeMap=" + effectModeMap + ", attributeGroupList=" + attributeGroupList + ", product=" + product + "]";
    }

}
