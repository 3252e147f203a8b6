/*
 * Holds one product attribute as Jackson reads it from JSON and writes it back, with plain
 * accessors and no other logic. Jackson binds each JSON key to the setter of the same name, so
 * keys must match the field names exactly as spelled, allowChanage included. The current value,
 * default value, options and optionItems lists all hold AttrValue items, so one element shape
 * serves every value list. A verification rule that never arrives keeps a match-anything default,
 * while every other field starts as null.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import pritania.ccmp.portal.module.offering.model.queryofferingtype.AttrValue;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown keys in the incoming JSON are skipped instead of failing the whole read, so extra fields
 * from the source do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttributeDTO {

    /**
     * 是否允许变更，Y允许变更，N不允许变更
     */
    private String allowChanage;

    /**
     * 属性ID
     */
    private String attrId;

    /**
     * 属性类型 String 属性类型：
     * 1-产品属性(即用户信息属性)、2-用户参数属性、3-主体产品用户参数属性、 4-产品间关联属性、 5-运营信息属性、 6-其他关联属性(包括产品和资费之间的属性转换)、 7-SP密钥属性
     */
    private String attrType;

    /**
     * 属性值
     */
    private List<AttrValue> attrValue;

    /**
     * 默认值
     */
    private List<AttrValue> defaultValue;

    /**
     * 是否允许为空
     * 0   非空   
     * 1   可空
     */
    private String isNullable;

    /**
     * 输入校验类型 input：输入框标签   select：下拉框标签   radio：单选框标签                   checkbox：多选框标签 String
     */
    private String inputType;

    /**
     * 属性编码 String
     */
    private String attributeCode;

    /**
     * 属性顺序 String
     */
    private String attributeOrder;

    /**
     * 校验规则 String
     */
    private String verificationRule = "/[\\s\\S]*/";

    /**
     * 数据类型 String
     */
    private String dataType;

    /**
     * 提示信息 String
     */
    private String tips;

    /**
     * 备选属性值 List
     */
    private List<AttrValue> options;

    /**
     * 属性名称 String
     */
    private String attributeName;

    /**
     * 可选属性值列表
     */
    private List<AttrValue> optionItems;

    /**
     * Separate from attributeOrder: each is filled only from its own JSON key, and nothing here
     * copies one into the other, so either can be null while the other is set.
     */
    private String attrOrder;

    public String getAttrOrder() {
        return attrOrder;
    }

    public void setAttrOrder(String attrOrder) {
        this.attrOrder = attrOrder;
    }

    public String getAllowChanage() {
        return allowChanage;
    }

    public String getAttrId() {
        return attrId;
    }

    public String getAttrType() {
        return attrType;
    }

    public List<AttrValue> getAttrValue() {
        return attrValue;
    }

    public List<AttrValue> getDefaultValue() {
        return defaultValue;
    }

    /**
     * Per the field note, "0" means required and "1" means may be empty; the value is kept as a
     * string and not checked, so any other text passes through unchanged.
     */
    public String getIsNullable() {
        return isNullable;
    }

    public String getInputType() {
        return inputType;
    }

    public String getAttributeCode() {
        return attributeCode;
    }

    public String getAttributeOrder() {
        return attributeOrder;
    }

    public String getVerificationRule() {
        return verificationRule;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTips() {
        return tips;
    }

    public List<AttrValue> getOptions() {
        return options;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public List<AttrValue> getOptionItems() {
        return optionItems;
    }

    public void setAllowChanage(String allowChanage) {
        this.allowChanage = allowChanage;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setAttrValue(List<AttrValue> attrValue) {
        this.attrValue = attrValue;
    }

    public void setDefaultValue(List<AttrValue> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setIsNullable(String isNullable) {
        this.isNullable = isNullable;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setAttributeCode(String attributeCode) {
        this.attributeCode = attributeCode;
    }

    public void setAttributeOrder(String attributeOrder) {
        this.attributeOrder = attributeOrder;
    }

    /**
     * An absent JSON key leaves the default pattern in place; an explicit null runs this setter
     * and replaces it with null.
     */
    public void setVerificationRule(String verificationRule) {
        this.verificationRule = verificationRule;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setOptions(List<AttrValue> options) {
        this.options = options;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setOptionItems(List<AttrValue> optionItems) {
        this.optionItems = optionItems;
    }

    /**
     * Lists print through their own toString, so each AttrValue appears in whatever form that
     * class gives, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "AttributeDTO(allowChanage=" + this.getAllowChanage() + ", attrId=" + this.getAttrId() + ", attrType=" + this.getAttrType() + ", attrValue=" + this.getAttrValue() + ", defaultValue=" + this.getDefaultValue() + ", isNullable=" + this.getIsNullable() + ", inputType=" + this.getInputType() + ", attributeCode=" + this.getAttributeCode() + ", attributeOrder=" + this.getAttributeOrder() + ", verificationRule=" + this.getVerificationRule() + ", dataType=" + this.getDataType() + ", tips=" + this.getTips() + ", options=" + this.getOptions() + ", attributeName=" + this.getAttributeName() + ", optionItems=" + this.getOptionItems() + ", attrOrder=" + this.getAttrOrder() + ")";
    }
}
