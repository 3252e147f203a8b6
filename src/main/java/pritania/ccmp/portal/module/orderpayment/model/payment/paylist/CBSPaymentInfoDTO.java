/*
 * Holds one payment record as a plain mutable bean: fourteen fields, each set and read through its
 * own accessor, with value-based equals, hashCode and toString built on those accessors.
 * Identifiers, the time, the amount and the status codes are kept as strings, while the
 * transaction serial number and the two recharge totals are Long. Equality and hashing cover every
 * field, so two records match only when all fourteen agree, nulls included. Because everything is
 * mutable and unchecked, callers decide which fields get filled, and must not change a record
 * while it sits in a hash-based collection.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.paylist;

public class CBSPaymentInfoDTO {
        private String accountId;                   //账户ID
        private String custId;                      //客户ID
        private String subsId;                      //用户ID
        /**
         * Boxed Long, so it may be null; equals compares it by value through Long.equals, and
         * toString prints a null one as the text null.
         */
        private Long transId;                       //交易流水号
        private String paymentTime;                 //缴费时间
        /**
         * Kept as text rather than as a number, so equals and hashCode compare it character by
         * character: "10" and "10.00" are different values here, and nothing parses or
         * range-checks it when it is set.
         */
        private String amount;                      //缴费金额
        private String paymentMethod;               //缴费方式ID
        private String payChannelId;                //缴费渠道ID
        private String accessMode;                  //接入方式
        private String status;                      //交易状态
        private String resultCode;                  //返回码
        /**
         * Unlike amount, both recharge totals are Long, so they are compared numerically and are
         * null when never set.
         */
        private Long totalPaymentAmount;            //总充值金额
        private Long curAmount;                     //当次充值金额
        private String rechargeType;                //是否续期充值

        /**
         * equals, hashCode and toString all read fields through these getters instead of directly,
         * so a subclass that overrides a getter changes what all three see.
         */
        public String getAccountId() {
                return accountId;
        }

        public String getCustId() {
                return custId;
        }

        public String getSubsId() {
                return subsId;
        }

        public Long getTransId() {
                return transId;
        }

        public String getPaymentTime() {
                return paymentTime;
        }

        public String getAmount() {
                return amount;
        }

        public String getPaymentMethod() {
                return paymentMethod;
        }

        public String getPayChannelId() {
                return payChannelId;
        }

        public String getAccessMode() {
                return accessMode;
        }

        public String getStatus() {
                return status;
        }

        public String getResultCode() {
                return resultCode;
        }

        public Long getTotalPaymentAmount() {
                return totalPaymentAmount;
        }

        public Long getCurAmount() {
                return curAmount;
        }

        public String getRechargeType() {
                return rechargeType;
        }

        /**
         * Setters store whatever they are given, null included, with no validation; since every
         * field takes part in hashCode, changing one while the object is a HashMap key or HashSet
         * element leaves it filed under its old hash, and lookups then miss it.
         */
        public void setAccountId(String accountId) {
                this.accountId = accountId;
        }

        public void setCustId(String custId) {
                this.custId = custId;
        }

        public void setSubsId(String subsId) {
                this.subsId = subsId;
        }

        public void setTransId(Long transId) {
                this.transId = transId;
        }

        public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
        }

        public void setAmount(String amount) {
                this.amount = amount;
        }

        public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
        }

        public void setPayChannelId(String payChannelId) {
                this.payChannelId = payChannelId;
        }

        public void setAccessMode(String accessMode) {
                this.accessMode = accessMode;
        }

        public void setStatus(String status) {
                this.status = status;
        }

        public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
        }

        public void setTotalPaymentAmount(Long totalPaymentAmount) {
                this.totalPaymentAmount = totalPaymentAmount;
        }

        public void setCurAmount(Long curAmount) {
                this.curAmount = curAmount;
        }

        public void setRechargeType(String rechargeType) {
                this.rechargeType = rechargeType;
        }


        /**
         * Field-by-field value equality: true for the same instance, false for null or an
         * unrelated type, and otherwise each of the fourteen fields must match, where two nulls
         * count as equal.
         */
        @Override
        public boolean equals(Object o) {
                if (o == this) return true;
                // instanceof is false for null, so equals(null) returns false without a
                // NullPointerException.
                if (!(o instanceof CBSPaymentInfoDTO)) return false;
                final CBSPaymentInfoDTO other = (CBSPaymentInfoDTO) o;
                // Asking the other object, not this one, keeps equality symmetric: a subclass that
                // narrows canEqual to its own type refuses to equal a plain CBSPaymentInfoDTO from
                // either side.
                if (!other.canEqual(this)) return false;
                final Object this$accountId = this.getAccountId();
                final Object other$accountId = other.getAccountId();
                // The same null-safe test repeats for each field below: if this side is null the
                // other must also be null, otherwise the two values must be equal; the first
                // mismatch returns false at once.
                if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId))
                        return false;
                final Object this$custId = this.getCustId();
                final Object other$custId = other.getCustId();
                if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
                final Object this$subsId = this.getSubsId();
                final Object other$subsId = other.getSubsId();
                if (this$subsId == null ? other$subsId != null : !this$subsId.equals(other$subsId)) return false;
                final Object this$transId = this.getTransId();
                final Object other$transId = other.getTransId();
                if (this$transId == null ? other$transId != null : !this$transId.equals(other$transId)) return false;
                final Object this$paymentTime = this.getPaymentTime();
                final Object other$paymentTime = other.getPaymentTime();
                if (this$paymentTime == null ? other$paymentTime != null : !this$paymentTime.equals(other$paymentTime))
                        return false;
                final Object this$amount = this.getAmount();
                final Object other$amount = other.getAmount();
                if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
                final Object this$paymentMethod = this.getPaymentMethod();
                final Object other$paymentMethod = other.getPaymentMethod();
                if (this$paymentMethod == null ? other$paymentMethod != null : !this$paymentMethod.equals(other$paymentMethod))
                        return false;
                final Object this$payChannelId = this.getPayChannelId();
                final Object other$payChannelId = other.getPayChannelId();
                if (this$payChannelId == null ? other$payChannelId != null : !this$payChannelId.equals(other$payChannelId))
                        return false;
                final Object this$accessMode = this.getAccessMode();
                final Object other$accessMode = other.getAccessMode();
                if (this$accessMode == null ? other$accessMode != null : !this$accessMode.equals(other$accessMode))
                        return false;
                final Object this$status = this.getStatus();
                final Object other$status = other.getStatus();
                if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
                final Object this$resultCode = this.getResultCode();
                final Object other$resultCode = other.getResultCode();
                if (this$resultCode == null ? other$resultCode != null : !this$resultCode.equals(other$resultCode))
                        return false;
                final Object this$totalPaymentAmount = this.getTotalPaymentAmount();
                final Object other$totalPaymentAmount = other.getTotalPaymentAmount();
                if (this$totalPaymentAmount == null ? other$totalPaymentAmount != null : !this$totalPaymentAmount.equals(other$totalPaymentAmount))
                        return false;
                final Object this$curAmount = this.getCurAmount();
                final Object other$curAmount = other.getCurAmount();
                if (this$curAmount == null ? other$curAmount != null : !this$curAmount.equals(other$curAmount))
                        return false;
                final Object this$rechargeType = this.getRechargeType();
                final Object other$rechargeType = other.getRechargeType();
                if (this$rechargeType == null ? other$rechargeType != null : !this$rechargeType.equals(other$rechargeType))
                        return false;
                // Reached only after all fourteen comparisons have passed.
                return true;
        }

        /**
         * Hook called by equals on the other object; it accepts any CBSPaymentInfoDTO, subclasses
         * included, unless a subclass overrides it.
         */
        protected boolean canEqual(Object other) {
                return other instanceof CBSPaymentInfoDTO;
        }

        /**
         * Combines the same fourteen fields in the same order that equals checks, so equal objects
         * always produce the same hash.
         */
        @Override
        public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $accountId = this.getAccountId();
                // Each step multiplies the running value by 59 and adds the field's hash, or 43
                // for null; with accountId and custId both null: 1*59+43 = 102, then 102*59+43 =
                // 6061.
                result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
                final Object $custId = this.getCustId();
                result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
                final Object $subsId = this.getSubsId();
                result = result * PRIME + ($subsId == null ? 43 : $subsId.hashCode());
                final Object $transId = this.getTransId();
                result = result * PRIME + ($transId == null ? 43 : $transId.hashCode());
                final Object $paymentTime = this.getPaymentTime();
                result = result * PRIME + ($paymentTime == null ? 43 : $paymentTime.hashCode());
                final Object $amount = this.getAmount();
                result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
                final Object $paymentMethod = this.getPaymentMethod();
                result = result * PRIME + ($paymentMethod == null ? 43 : $paymentMethod.hashCode());
                final Object $payChannelId = this.getPayChannelId();
                result = result * PRIME + ($payChannelId == null ? 43 : $payChannelId.hashCode());
                final Object $accessMode = this.getAccessMode();
                result = result * PRIME + ($accessMode == null ? 43 : $accessMode.hashCode());
                final Object $status = this.getStatus();
                result = result * PRIME + ($status == null ? 43 : $status.hashCode());
                final Object $resultCode = this.getResultCode();
                result = result * PRIME + ($resultCode == null ? 43 : $resultCode.hashCode());
                final Object $totalPaymentAmount = this.getTotalPaymentAmount();
                result = result * PRIME + ($totalPaymentAmount == null ? 43 : $totalPaymentAmount.hashCode());
                final Object $curAmount = this.getCurAmount();
                result = result * PRIME + ($curAmount == null ? 43 : $curAmount.hashCode());
                final Object $rechargeType = this.getRechargeType();
                result = result * PRIME + ($rechargeType == null ? 43 : $rechargeType.hashCode());
                // The int arithmetic wraps on overflow without error, so the result can be any
                // int, including a negative one.
                return result;
        }

        /**
         * Lists every field as name=value in declaration order; null fields appear as the word
         * null.
         */
        @Override
        public String toString() {
                return "CBSPaymentInfoDTO(accountId=" + this.getAccountId() + ", custId=" + this.getCustId() + ", subsId=" + this.getSubsId() + ", transId=" + this.getTransId() + ", paymentTime=" + this.getPaymentTime() + ", amount=" + this.getAmount() + ", paymentMethod=" + this.getPaymentMethod() + ", payChannelId=" + this.getPayChannelId() + ", accessMode=" + this.getAccessMode() + ", status=" + this.getStatus() + ", resultCode=" + this.getResultCode() + ", totalPaymentAmount=" + this.getTotalPaymentAmount() + ", curAmount=" + this.getCurAmount() + ", rechargeType=" + this.getRechargeType() + ")";
        }
}
