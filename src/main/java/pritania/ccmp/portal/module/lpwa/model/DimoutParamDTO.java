/*
 * Form object for one power-saving setting: a configuration type, a precision and a time value
 * counted in that precision. The precision pattern accepts one or two digits and then s, m or h in
 * either case, so "2s" and "30M" pass while "100s" fails. After the field checks, the class-level
 * ScriptAssert calls checkParams. checkParams reads the allowed values for the type from the
 * GuavaCacheConfig bean in the Spring context.
 */
package pritania.ccmp.portal.module.lpwa.model;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.config.GuavaCacheConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.ScriptAssert;

/**
 *  终端配置参数表单对象
 */
@ApiModel(value = "终端配置参数", description = "终端配置参数")
@ScriptAssert(lang = "javascript", script = "_this.checkParams()", message = "${lpwa.dimout.precisionNotPattern}")
public class DimoutParamDTO implements Serializable{

    /** 配置类型(PSM:1,TAU:2) */
    @ApiModelProperty(value = "配置类型(PSM:1,TAU:2)", required = true, allowableValues = "1,2")
    @NotNull(message = "${lpwa.dimout.configTypeNotNull}")
    private Integer paramType;

    /** 精度 */
    @ApiModelProperty(value = "精度", required = true, example = "2s")
    @NotBlank(message = "${lpwa.dimout.precisionNotNull}")
    @Pattern(regexp = "^[\\d]{1,2}[sSmMhH]$", message = "${lpwa.dimout.precisionNotPattern}")
    private String precision;

    /** 配置的时间值(相对于当前精度) */
    @ApiModelProperty(value = "配置的时间值(相对于当前精度)", example = "60", required = true)
    @NotNull(message = "${lpwa.dimout.timeNotNull}")
    private Integer relativeTime;

    /**
     * 校验时间和精度的合法性
     * @return
     */
    public boolean checkParams() {
        // A missing paramType is left to its not-null check. The cache key is "PRECISION__" plus the type, so
        // paramType 1 reads "PRECISION__1".
        if(paramType == null){
            return true;
        }
        // The cached value is cast unchecked to a list of TimePrecisionVO; a null result means
        // nothing is cached for this type.
        List<TimePrecisionVO> cache = (List<TimePrecisionVO>)SpringContextUtil.getBean(GuavaCacheConfig.class).getCache("PRECISION" + "__" + paramType.toString());
        if(cache != null){
            for(TimePrecisionVO vm : cache){
               // Precision is compared ignoring case, so "2S" matches an entry stored as "2s". An
               // entry with an empty value list is skipped.
               if(StringUtils.equalsIgnoreCase(vm.getPrecision(),precision) && vm.getValList().size() != 0){
                   // The first matching entry decides the result. With allowed values [60, 120],
                   // relativeTime 60 passes and 90 fails with the pattern message.
                   return vm.getValList().contains(relativeTime);
               }
            }
        }
        // With no cache, no entry for the precision, or only empty value lists, any time is
        // accepted.
        return true;
    }

    @Override
    public String toString() {
        return "DimoutParamDTO{" +
                "paramType=" + paramType +
                ", precision='" + precision + '\'' +
                ", relativeTime=" + relativeTime +
                '}';
    }

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public Integer getRelativeTime() {
        return relativeTime;
    }

    public void setRelativeTime(Integer relativeTime) {
        this.relativeTime = relativeTime;
    }
}
