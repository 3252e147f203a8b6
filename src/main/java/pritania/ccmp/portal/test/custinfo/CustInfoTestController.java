/*
 * Answers POSTs to /custInfo/test with a fixed failure reply. It starts from CTBossResponse.ok
 * carrying the request's ccmpSeq, overwrites the description with a downstream database error
 * text, and swaps the null payload for an empty map. No CustInfoRequest field affects the reply
 * beyond that sequence.
 */
package pritania.ccmp.portal.test.custinfo;

import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.module.auth.model.crm.custinfo.CustInfoRequest;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;

import javax.servlet.http.HttpSession;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The handler is mapped under /custInfo, and the returned CTBossResponse is serialized into the
 * body.
 */
@RestController
@RequestMapping("/custInfo")
public class CustInfoTestController {
    /**
     * Returns the raw CTBossResponse type, which lets data hold a plain HashMap instead of a typed
     * model.
     */
    @ApiOperation(value = "分页条件查询操作日志信息", notes = "通过条件模糊查询操作日志信息")
    @PostMapping("/test")
    public CTBossResponse usageQueryTest(@RequestBody CTBossRequest<CustInfoRequest> ctBossRequest, HttpSession session){
            // Status fields come from ok(). Only the description is replaced below, so whatever
            // code ok() sets is what a caller sees beside the error text.
            CTBossResponse response = CTBossResponse.ok(ctBossRequest.getCcmpSeq(), null);
            // Fixed text of a JDBC exception reporting an Oracle value-too-large error on an order
            // insert, followed by the SQL statement. It is one concatenated string and is sent
            // verbatim.
            response.setRespDesc("The downstream system returns an exception, Commit failed:JDBCException: { Message:[[errorCode=405200949, SQLState='28000', reason='Errcode=405200949, faild in db, dbType=[oracle], dbErrNo=[12899]," +
                    " errMsg=[ORA-12899: value too large for column " +
                    "\"BESORDER\".\"OM_ORDER\".\"EXT_ORDER_ID\" (actual: 40, maximum: 32)], ds=[DSORDER_1], url=[10.248.55.174:1536/INVDB]," +
                    " user=[besorder], stmt execute failed, ServerIP=10.248.55.106, ClientIP=10.248.55.24, ServiceName=JDBC(6.1.20.SPC001B111).,ioClient:@74ae885e', " +
                    "sql=insert /* dds hintshardrule, be_Id = :p1, bcName = :p2, CUST_ID = :p3, entityName = :p4 */ into OM_ORDER (ACCESS_CHANNEL_TYPE, ANONYMOUS_FLAG, BE_ID, CREATE_DEPT_ID, CREATE_PROLE_ID, CREATE_TIME, EXT_ORDER_ID, MODIFY_DEPT_ID, MODIFY_PROLE_ID, MODIFY_TIME, ORDER_PRI, PARTY_ROLE_ID, PARTY_ROLE_TYPE, STATUS, STATUS_DATE, VERSION_ID, WISH_EXEC_DATE, ORDER_TYPE, BUSINESS_CODE, BKG_CALC_FEE_FLAG, BIZ_SPEC_ID, BULK_FLAG, ORDER_SOURCE, PARTY_ROLE_CODE, PARTY_ROLE_NAME, SERVICE_REQUEST_FLAG, REGION_ID, ORDER_ID) values (:p5, :p6, :p7, :p8, :p9, :p10, :p11, :p12, :p13, :p14, :p15, :p16, :p17, :p18, :p19, :p20, :p21, :p22, :p23, :p24, :p25, :p26, :p27, :p28, :p29, :p30, :p31, :p32), sessionId=20]], " +
                    "SQL:[insert /* dds hintshardrule, be_Id = ?, bcName = ?, CUST_ID = ?, entityName = ? */ into OM_ORDER (ACCESS_CHANNEL_TYPE, ANONYMOUS_FLAG, BE_ID, CREATE_DEPT_ID, CREATE_PROLE_ID, CREATE_TIME, EXT_ORDER_ID, MODIFY_DEPT_ID, MODIFY_PROLE_ID, MODIFY_TIME, ORDER_PRI, PARTY_ROLE_ID, PARTY_ROLE_TYPE, STATUS, STATUS_DATE, VERSION_ID, WISH_EXEC_DATE, ORDER_TYPE, BUSINESS_CODE, BKG_CALC_FEE_FLAG, BIZ_SPEC_ID, BULK_FLAG, ORDER_SOURCE, PARTY_ROLE_CODE, PARTY_ROLE_NAME, SERVICE_REQUEST_FLAG, REGION_ID, ORDER_ID) " +
                    "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)]}");
            // Set last, so data becomes an empty map instead of the null given to ok(), and
            // callers always find a payload object.
            response.setData(new HashMap<>());
            return response;
    }
}
