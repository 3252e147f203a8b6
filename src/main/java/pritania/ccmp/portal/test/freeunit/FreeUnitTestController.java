/*
 * Serves fixed replies for free-unit and accumulated-usage queries under /freeUnit. queryFreeUnit
 * builds a FreeUnitResponse object with a single C_IOT_N_VOICE_COMM_DURATION item. It wraps that
 * object in a CTBossResponse carrying the request's ccmpSeq, which the framework then serializes.
 * The three other handlers take no input and return literal JSON text: two accumulated-usage
 * envelopes that differ in key names and entry types, and one nested free-unit envelope with four
 * share-pool items. Because those three return literal strings, their sequence numbers, timestamps
 * and amounts are the same on every call.
 */
package pritania.ccmp.portal.test.freeunit;

import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitItem;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitRequest;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitResponse;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/freeUnit")
public class FreeUnitTestController {

    /**
     * Returns one FreeUnitItem inside a FreeUnitResponse under the request's ccmpSeq. The
     * FreeUnitRequest fields play no part in the reply.
     */
    @ApiOperation(value = "分页条件查询操作日志信息", notes = "通过条件模糊查询操作日志信息")
    @PostMapping("/queryFreeUnit")
    public CTBossResponse<FreeUnitResponse> FreeUnitTest(@RequestBody CTBossRequest<FreeUnitRequest> ctBossRequest, HttpSession session){
        FreeUnitResponse freeUnitResponse = new FreeUnitResponse();
        // This single item later becomes the only element of freeUnitItemList.
        FreeUnitItem freeUnitItems = new FreeUnitItem();
        freeUnitItems.setFreeUnitType("C_IOT_N_VOICE_COMM_DURATION");
        // The measure unit and amounts are set as strings, so "60" stays text in the reply.
        // Initial and unused amounts are equal, so the item shows nothing consumed.
        freeUnitItems.setMeasureUnit("1003");
        freeUnitItems.setTotalInitialAmount("60");
        freeUnitItems.setTotalUnusedAmount("60");
        List<FreeUnitItem> freeUnitItemList = new ArrayList<>();
        freeUnitItemList.add(freeUnitItems);
        freeUnitResponse.setFreeUnitItem(freeUnitItemList);
        // Follows the same pattern as usageQueryTest: the caller's ccmpSeq goes into ok together
        // with the built payload.
        return  CTBossResponse.ok(ctBossRequest.getCcmpSeq(), freeUnitResponse);
    }


    //累计量查询
    @PostMapping("qweadqweq")
    public String testForFreeUnitInterface(){
        // Returns a whole envelope (ccmpSeq, respTime, respCode, respDesc, data) as literal JSON
        // text. A String returned from a @RestController is written to the body as is, so edits
        // must keep the text valid JSON by hand, with escaped quotes and commas between entries.
        // Since the method takes no request, the ccmpSeq is fixed text, not the caller's sequence.
        // accmUsageList holds one C_IOT_N_APN2_GPRS_POOL_FLUX entry followed by three identical
        // C_IOT_N_APN1_GPRS_POOL_FLUX entries. Each entry names its type with accmType alongside
        // accmTypeName, unitType and measureID.
        String response = "{\n" +
                "    \"ccmpSeq\": \"CBS_queryAccumulationUsage20171024152631368257\",\n" +
                "    \"respTime\": \"20171220172526\",\n" +
                "    \"respCode\": \"0\",\n" +
                "    \"respDesc\": \"成功\",\n" +
                "    \"data\": {\n" +
                "        \"accmUsageList\": [\n" +
                "            {\n" +
                "                \"accmType\": \"C_IOT_N_APN2_GPRS_POOL_FLUX\",\n" +
                "                \"accmTypeName\": \"通用流量池累计用量\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"unitType\": \"U\",\n" +
                "                \"measureID\": \"1008\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accmType\": \"C_IOT_N_APN1_GPRS_POOL_FLUX\",\n" +
                "                \"accmTypeName\": \"定向流量池累计用量\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"unitType\": \"U\",\n" +
                "                \"measureID\": \"1008\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accmType\": \"C_IOT_N_APN1_GPRS_POOL_FLUX\",\n" +
                "                \"accmTypeName\": \"定向流量池累计用量\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"unitType\": \"U\",\n" +
                "                \"measureID\": \"1008\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accmType\": \"C_IOT_N_APN1_GPRS_POOL_FLUX\",\n" +
                "                \"accmTypeName\": \"定向流量池累计用量\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"unitType\": \"U\",\n" +
                "                \"measureID\": \"1008\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
        // The text is returned unchanged on every call. respCode "0", amount "300" and the
        // fourteen-digit begin and end timestamps are all quoted, so they reach the client as JSON
        // strings, not numbers. Code that groups entries by type will see the APN1 pool type three
        // times with the same values.
        return response;
    }

    //累计量
    @PostMapping("asd")
    public String sda(){
        // Uses the same envelope and sequence as qweadqweq, but each accmUsageList entry uses the
        // key accmTypeCode. That key is the property usageQueryTest fills through setAccmTypeCode.
        // Each entry carries only amount, beginDate and endDate, with no name, unit type or
        // measure fields.
        String response = "{\n" +
                "    \"ccmpSeq\": \"CBS_queryAccumulationUsage20171024152631368257\",\n" +
                "    \"respTime\": \"20171220172526\",\n" +
                "    \"respCode\": \"0\",\n" +
                "    \"respDesc\": \"成功\",\n" +
                "    \"data\": {\n" +
                "        \"accmUsageList\": [\n" +
                "            {\n" +
                "                \"accmTypeCode\": \"C_IOT_N_APN2_GPRS_POOL_FLUX\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accmTypeCode\": \"C_IOT_N_APN1_GPRS_POOL_FLUX\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accmTypeCode\": \"C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accmTypeCode\": \"C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX\",\n" +
                "                \"amount\": \"300\",\n" +
                "                \"beginDate\": \"20171024152631\",\n" +
                "                \"endDate\": \"20171030152631\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
        // The four entries have distinct type codes: the APN2 pool, the APN1 pool, and two
        // SINGLE_FLUX variants. Each has amount "300" and the same begin and end timestamps, so
        // unlike qweadqweq no type repeats.
        return response;
    }


    //本地免费单元项查询
    @PostMapping("casaewq")
    public String freeUnitTest(){
        // data.freeUnitItem holds four items in this order: the C_IOT_L_APN2, C_IOT_L_APN1,
        // C_IOT_N_APN2 and C_IOT_N_APN1 share pools. Each item nests a one-element
        // freeUnitItemDetail array, which nests a one-element freeUnitOrigin array, which nests a
        // one-element offeringKey array. Consumers must walk an array at every level even though
        // each holds one entry. Edits to this text must keep the brackets and commas balanced by
        // hand, since it is sent verbatim.
        String response = "{\n" +
                "    \"ccmpSeq\": \"CBS_queryFreeUnit20171023131825491589\",\n" +
                "    \"respTime\": \"20180313154543\",\n" +
                "    \"respCode\": \"0\",\n" +
                "    \"respDesc\": \"操作成功。\",\n" +
                "    \"data\": {\n" +
                "        \"freeUnitItem\": [\n" +
                "            {\n" +
                "                \"freeUnitType\": \"C_IOT_L_APN2_GPRS_SHARE_POOL\",\n" +
                "                \"freeUnitTypeName\": \"本地通用流量（共享池）\",\n" +
                "                \"measureUnit\": \"1106\",\n" +
                "                \"measureUnitName\": \"Bytes\",\n" +
                "                \"totalInitialAmount\": \"4294967296\",\n" +
                "                \"totalUnusedAmount\": \"4294967296\",\n" +
                "                \"freeUnitItemDetail\": [\n" +
                "                    {\n" +
                "                        \"freeUnitInstanceID\": \"157000000000000021\",\n" +
                "                        \"initialAmount\": \"4294967296\",\n" +
                "                        \"currentAmount\": \"4294967296\",\n" +
                "                        \"effectiveTime\": \"20180225120052\",\n" +
                "                        \"expireTime\": \"20180301000000\",\n" +
                "                        \"freeUnitOrigin\": [\n" +
                "                            {\n" +
                "                                \"originType\": \"1\",\n" +
                "                                \"offeringKey\": [\n" +
                "                                    {\n" +
                "                                        \"offeringID\": \"21000039\",\n" +
                "                                        \"purchaseSeq\": \"40\",\n" +
                "                                        \"offeringName\": \"全国通用流量100元套餐\"\n" +
                "                                    }\n" +
                "                                ]\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"rollOverFlag\": \"N\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"freeUnitType\": \"C_IOT_L_APN1_GPRS_SHARE_POOL\",\n" +
                "                \"freeUnitTypeName\": \"本地定向流量（共享池）\",\n" +
                "                \"measureUnit\": \"1106\",\n" +
                "                \"measureUnitName\": \"Bytes\",\n" +
                "                \"totalInitialAmount\": \"4294967296\",\n" +
                "                \"totalUnusedAmount\": \"4294967296\",\n" +
                "                \"freeUnitItemDetail\": [\n" +
                "                    {\n" +
                "                        \"freeUnitInstanceID\": \"157000000000000021\",\n" +
                "                        \"initialAmount\": \"4294967296\",\n" +
                "                        \"currentAmount\": \"4294967296\",\n" +
                "                        \"effectiveTime\": \"20180225120052\",\n" +
                "                        \"expireTime\": \"20180301000000\",\n" +
                "                        \"freeUnitOrigin\": [\n" +
                "                            {\n" +
                "                                \"originType\": \"1\",\n" +
                "                                \"offeringKey\": [\n" +
                "                                    {\n" +
                "                                        \"offeringID\": \"21000039\",\n" +
                "                                        \"purchaseSeq\": \"40\",\n" +
                "                                        \"offeringName\": \"全国通用流量100元套餐\"\n" +
                "                                    }\n" +
                "                                ]\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"rollOverFlag\": \"N\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"freeUnitType\": \"C_IOT_N_APN2_GPRS_SHARE_POOL\",\n" +
                "                \"freeUnitTypeName\": \"国内通用流量（共享池）\",\n" +
                "                \"measureUnit\": \"1106\",\n" +
                "                \"measureUnitName\": \"Bytes\",\n" +
                "                \"totalInitialAmount\": \"4294967296\",\n" +
                "                \"totalUnusedAmount\": \"4294967296\",\n" +
                "                \"freeUnitItemDetail\": [\n" +
                "                    {\n" +
                "                        \"freeUnitInstanceID\": \"157000000000000021\",\n" +
                "                        \"initialAmount\": \"4294967296\",\n" +
                "                        \"currentAmount\": \"4294967296\",\n" +
                "                        \"effectiveTime\": \"20180225120052\",\n" +
                "                        \"expireTime\": \"20180301000000\",\n" +
                "                        \"freeUnitOrigin\": [\n" +
                "                            {\n" +
                "                                \"originType\": \"1\",\n" +
                "                                \"offeringKey\": [\n" +
                "                                    {\n" +
                "                                        \"offeringID\": \"21000039\",\n" +
                "                                        \"purchaseSeq\": \"40\",\n" +
                "                                        \"offeringName\": \"全国通用流量100元套餐\"\n" +
                "                                    }\n" +
                "                                ]\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"rollOverFlag\": \"N\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"freeUnitType\": \"C_IOT_N_APN1_GPRS_SHARE_POOL\",\n" +
                "                \"freeUnitTypeName\": \"国内定向流量（共享池）\",\n" +
                "                \"measureUnit\": \"1106\",\n" +
                "                \"measureUnitName\": \"Bytes\",\n" +
                "                \"totalInitialAmount\": \"4294967296\",\n" +
                "                \"totalUnusedAmount\": \"4294967296\",\n" +
                "                \"freeUnitItemDetail\": [\n" +
                "                    {\n" +
                "                        \"freeUnitInstanceID\": \"157000000000000021\",\n" +
                "                        \"initialAmount\": \"4294967296\",\n" +
                "                        \"currentAmount\": \"4294967296\",\n" +
                "                        \"effectiveTime\": \"20180225120052\",\n" +
                "                        \"expireTime\": \"20180301000000\",\n" +
                "                        \"freeUnitOrigin\": [\n" +
                "                            {\n" +
                "                                \"originType\": \"1\",\n" +
                "                                \"offeringKey\": [\n" +
                "                                    {\n" +
                "                                        \"offeringID\": \"21000039\",\n" +
                "                                        \"purchaseSeq\": \"40\",\n" +
                "                                        \"offeringName\": \"全国通用流量100元套餐\"\n" +
                "                                    }\n" +
                "                                ]\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"rollOverFlag\": \"N\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
        // Apart from freeUnitType and freeUnitTypeName, the four items are identical. They share
        // the measure unit, the total initial and unused amounts, and a detail with the same
        // freeUnitInstanceID, effective and expire timestamps, originType "1", offering key and
        // rollOverFlag "N". Initial, current and unused amounts are all equal, so no consumption
        // is shown. Because of the shared instance ID, code keyed by freeUnitInstanceID would see
        // one instance four times.
        return response;
    }
}
