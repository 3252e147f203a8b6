/*
 * Accumulated-usage counter types queried for a card, covering voice duration, SMS counts, and
 * per-APN or pooled data volume and fees. The constants carry no fields, so only name() and
 * ordinal() identify each one.
 */
package pritania.ccmp.portal.common.client.ctboss.model;

/**
 * Renaming a constant changes its name(), and reordering changes its ordinal, either of which
 * alters what is serialized.
 */
public enum AccumulateUsageType {
    //通用语音通信量
    C_IOT_N_VOICE_COMM_DURATION,
    //定制语音通信量
    C_IOT_N_VOICE_SPEC_DURATION,
    //通用普通短信累计发送条数
    C_IOT_N_SMS_ITEM,
    //测试短信累计发送条数
    C_IOT_R_SMS_ITEM,
    //NBIOT累计发送条数
    C_IOT_N_NB_SMS_ITEM,
    //二级资费APN2超出流量部分流量
    C_IOT_N_APN2_GPRS_EXTRA_FLUX,
    //二级资费APN1超出流量部分流量
    C_IOT_N_APN1_GPRS_EXTRA_FLUX,
    //二级资费APN2超出流量金额
    C_IOT_N_APN2_GPRS_EXTRA_FEE,
    //二级资费APN1超出流量金额
    C_IOT_N_APN1_GPRS_EXTRA_FEE,
    //二级资费Napn
    C_IOT_N_NB_GPRS_EXTRA_FLUX,
    //Napn超流量金额
    C_IOT_N_NB_GPRS_EXTRA_FEE,
    //轴承D及D以下模块Capn下累计流量
    C_IOT_N_GPRS_AXB_FLUX,
    //轴承D及D以下模块流量的累计金额
    C_IOT_N_GPRS_AXB_FEE,

    //Capn下累计流量（二级资费）
    C_IOT_N_APN2_GPRS_FLUX,
    //Papn下累计流量（一级资费）
    C_IOT_N_APN1_GPRS_FLUX,
    //二级资费下单卡累计流量封顶
    C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX,
    //一级资费下单卡累计流量封顶
    C_IOT_N_APN1_GPRS_FLOW_SINGLE_FLUX,
    //NBNAPN按流量付费上传数据量（nb按流量付费用）
    C_IOT_N_NB_GPRS_FLUX,
    //项目用户——xcsw按流量付费数据量
    C_IOT_N_XCWS_GRPS_FLUX,

    //二级资费APN2累计流量
    C_IOT_R_APN2_GPRS_FLUX,
    //二级资费APN1累计流量
    C_IOT_R_APN1_GPRS_FLUX,
    //二级资费APN2累计流量（nb资费池用）
    C_IOT_N_APN2_GPRS_POOL_FLUX,
    //二级资费APN1累计流量（nb资费池用）
    C_IOT_N_APN1_GPRS_POOL_FLUX,
    //单卡资费池组内APN2累计流量（nb资费池用）
    C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX,
    //单卡资费池组内APN1累计流量（nb资费池用）
    C_IOT_N_APN1_GPRS_POOL_SINGLE_FLUX,
    //单卡资费池组内Napn累计流量（nb资费池用）
    C_IOT_N_NB_GPRS_POOL_SINGLE_FLUX,

    //超出二级资费和Napn的流量
    C_IOT_TEST_N_GRPS_EXTRA_FLUX_1,
    //超出二级资费和Napn的金额
    C_IOT_TEST_N_GRPS_EXTRA_FEE_1,
    /**
     * Counterparts of the _1 flux and fee pair above, with no comment of their own.
     */
    C_IOT_TEST_N_GRPS_EXTRA_FLUX_2,
    C_IOT_TEST_N_GRPS_EXTRA_FEE_2,

    //接口每次发送用一次
    C_IOT_API_TIMES
}
