/*
 * Groups subscriber-related enums and a usage summary type as members of one interface, so each is
 * implicitly public and static. Two enums map constants to codes through BaseEnum, two declare no
 * constants, and TotalCardUsage carries usage amounts per category.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.beans.ConstructorProperties;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 用户相关枚举集合
 *
 */
public interface SubscriberProperty {
	enum NetTypeEnum implements BaseEnum {
		NB("1", "NB_IOT"),
		NOT_NB("2", "2/3/4G");
		
		public String code;
		public String name;
		
		NetTypeEnum(String code, String name) {
			this.code = code;
			this.name = name;
		}
		
		@Override
		public Object getValue() {
			return this.code;
		}
		
		@Override
		public String getDisplayName() {
			// Returns the constant name, e.g. NOT_NB, not the name field, e.g. "2/3/4G".
			return this.name();
		}
	}
	
	enum CardLifeCycleStatusEnum implements BaseEnum {
		PRE_ACTIVE("1", "待激活"),
		ACTIVE("2", "已激活"),
		SUSPEND("4", "停机"),
		TEST_ABLE("6", "可测试"),
		REPERTORY("7", "库存"),
		PRE_CANCEL("8", "预销户"),
		CANCELLED("9", "已销户");
		
		public String code;
		public String nameZh;
		
		CardLifeCycleStatusEnum(String _code, String _nameZh) {
			this.code = _code;
			this.nameZh = _nameZh;
		}
		
		@Override
		public Object getValue() {
			// Codes are not consecutive, e.g. SUSPEND is "4" and REPERTORY is "7", so the ordinal
			// cannot stand in for the code.
			return this.code;
		}
		
		@Override
		public String getDisplayName() {
			return this.name();
		}
	}
	
	enum CardServiceStatusEnum {

		;
		//1：开机；2：（由于欠费）停机；4：（由于挂失）停机；6：（由于手动）停机
		//8：（由于工信部）隔离；
		private String code;
		
		CardServiceStatusEnum(String _code) {
			code = _code;
		}
	}

	enum CardOnlineStatusEnum {

		//1：在线；2：离线
		;
		private String code;
		
		CardOnlineStatusEnum(String _code) {
			code = _code;
		}
	}

	@Getter
	@Setter
	@Builder
	@ToString
	@EqualsAndHashCode
	@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor = @__(@ConstructorProperties({"dataUsage", "smsUsage", "voiceUsage", "generalApnUsage", "privateApnUsages"})))
	class TotalCardUsage {
		private BigDecimal dataUsage;
		private BigDecimal smsUsage;
		private BigDecimal voiceUsage;
		private BigDecimal generalApnUsage;
		private List<BigDecimal> privateApnUsages;
	}
}
