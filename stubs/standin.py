#!/usr/bin/env python3
"""Stand-in server for the outside systems the portal calls over HTTP (see README).

- Message platform (`/platform/sms/send`, `/platform/mail/send`, `/platform/apimsg/send`): a small
  working replacement. Each message it is asked to send is appended, as one JSON line, to
  <outbox dir>/outbox.jsonl; it answers respCode "000000" as the platform does.
- CRM/CBS gateway (`/ccmp-de-outbound/<interface code>`): a plain stand-in for a system that
  commands other machines. It answers the success envelope the callers check (respCode "0", the
  request's ccmpSeq echoed, data built from the request's data) and logs each call to
  <outbox dir>/ctboss.jsonl. The data of each interface code is built by the function registered
  for it with @gateway("<code>") below; a `...ByFile` code reads the file it names from the
  portal's inbound folders under <ccmp home>/inbound.
- Other outside systems: plain stand-in routes registered with @route("<method>", "<path>") below,
  each saying what it stands in for.

Usage: standin.py PORT OUTBOX_DIR [CCMP_HOME]
"""
import hashlib
import base64
import json
import os
import re
import subprocess
import sys
import tempfile
import time
import urllib.parse
from xml.etree import ElementTree
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
OUTBOX = sys.argv[2] if len(sys.argv) > 2 else "."
CCMP_HOME = sys.argv[3] if len(sys.argv) > 3 else "."
GATEWAY = {}
ROUTES = {}
GPAY_KEY, GPAY_CER, PORTAL_CER = (os.path.join("target", "payment", name)
                                  for name in ("gateway-key.pem", "gateway.cer", "portal.cer"))


def gateway(code):
    """Registers the function that builds the data of one CRM/CBS gateway interface code."""
    def register(build):
        GATEWAY[code] = build
        return build
    return register


def route(method, path):
    """Registers the function answering METHOD PATH of another outside system (query or body dict)."""
    def register(answer):
        ROUTES[(method, path)] = answer
        return answer
    return register


def inbound_lines(name):
    """The non-empty lines of the file the portal wrote to one of its inbound folders."""
    root = os.path.join(CCMP_HOME, "inbound")
    for folder in sorted(os.listdir(root)) if os.path.isdir(root) else []:
        path = os.path.join(root, folder, os.path.basename(name))
        if os.path.isfile(path):
            with open(path, encoding="utf-8", errors="replace") as f:
                return [line for line in f.read().splitlines() if line.strip()]
    return []


def append(name, record):
    os.makedirs(OUTBOX, exist_ok=True)
    with open(os.path.join(OUTBOX, name), "a", encoding="utf-8") as f:
        f.write(json.dumps(record, ensure_ascii=False) + "\n")


def platform(kind, body):
    append("outbox.jsonl", {"kind": kind, "time": time.strftime("%Y-%m-%d %H:%M:%S"), **body})
    return {"respCode": "000000", "respDesc": "success"}


class Refused(Exception):
    """Raised by a gateway data function for a request the gateway refuses (respCode "1")."""


def ctboss(code, body):
    data = body.get("data")
    # the reply's data echoes the order id the request carried, as the gateway's replies do
    reply = {"cmpOrderId": data.get("cmpOrderId")} if isinstance(data, dict) and "cmpOrderId" in data else {}
    code_desc = ("0", "success")
    if code in GATEWAY:
        try:
            reply = GATEWAY[code](data if isinstance(data, dict) else {})
        except Refused as refusal:
            reply, code_desc = {}, ("1", str(refusal))
    append("ctboss.jsonl", {"interface": code, "time": time.strftime("%Y-%m-%d %H:%M:%S"), "request": body})
    return {"ccmpSeq": body.get("ccmpSeq"), "respTime": time.strftime("%Y%m%d%H%M%S"),
            "respCode": code_desc[0], "respDesc": code_desc[1], "data": reply}


# ---- gateway data: cm, bill, profession ----
# cm
def _digits(value, width=3):
    """A small number taken from the last digits of an id or msisdn, so replies follow the request."""
    tail = "".join(ch for ch in str(value or "") if ch.isdigit())[-width:]
    return int(tail or "0") + 1


def _month_start_ms():
    now = time.localtime()
    return int(time.mktime((now.tm_year, now.tm_mon, 1, 0, 0, 0, 0, 0, -1)) * 1000)


@gateway("CBS_accmUsageQuery")
def cbs_accm_usage_query(data):
    # accumulated usage of one card this month: voice in seconds, SMS in items, flux in bytes;
    # the type code "-1" asks for every type, any other code for that type alone
    base = _digits(data.get("msisdn"))
    amounts = {
        "C_IOT_N_VOICE_COMM_DURATION": base * 60, "C_IOT_N_VOICE_SPEC_DURATION": base * 30,
        "C_IOT_N_SMS_ITEM": base, "C_IOT_R_SMS_ITEM": 1,
        "C_IOT_N_APN1_GPRS_FLUX": base * 1024 * 1024, "C_IOT_N_APN2_GPRS_FLUX": base * 2048,
        "C_IOT_API_TIMES": base, "C_IOT_N_GPRS_AXB_FLUX": base * 4096,
        "C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX": base * 1024,
        "C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX": base * 512, "C_IOT_N_APN1_GPRS_FLOW_SINGLE_FLUX": base * 256,
    }
    code = str(data.get("accmTypeCode") or "-1")
    codes = list(amounts) if code == "-1" else [code]
    begin, end = _month_start_ms(), int(time.time() * 1000)
    return {"accmUsageList": [{"accmTypeCode": c, "amount": amounts.get(c, base),
                               "beginDate": begin, "endDate": end} for c in codes]}


@gateway("CBS_queryAccumulationUsage")
def cbs_query_accumulation_usage(data):
    # accumulated usage of a flow pool (subscriberType 4, subscriberKey the group id), in bytes
    base = _digits(data.get("subscriberKey"))
    begin, end = _month_start_ms(), int(time.time() * 1000)
    usages = [("C_IOT_N_APN1_GPRS_POOL_FLUX", base * 1024 * 1024), ("C_IOT_N_APN2_GPRS_POOL_FLUX", base * 1024),
              ("C_IOT_N_SMS_ITEM", base)]
    return {"subscriberKey": data.get("subscriberKey"),
            "accmUsageList": [{"accmType": t, "accmTypeName": t, "amount": str(a), "unitType": "U",
                               "currencyID": "1153", "measureID": "1106" if "FLUX" in t else "1101",
                               "beginDate": begin, "endDate": end} for t, a in usages]}


@gateway("CRM_serviceStopOpen")
def crm_service_stop_open(data):
    # pauses or resumes the services of one card; the reply echoes the order id
    return {"cmpOrderId": data.get("cmpOrderId")}


@gateway("CRM_batchServiceStopOpen")
def crm_batch_service_stop_open(data):
    # pauses or resumes the services of the cards listed (one msisdn a line) in the file the portal
    # wrote to its inbound folder; logs the row count, answers a job id made from the order id
    rows = inbound_lines(data.get("fileName") or "")
    append("inbound.jsonl", {"interface": "CRM_batchServiceStopOpen", "time": time.strftime("%Y-%m-%d %H:%M:%S"),
                             "fileName": data.get("fileName"), "rows": len(rows)})
    return {"jobid": "JOB" + str(data.get("cmpOrderId") or "")}


@gateway("CBS_queryFreeUnit")
def cbs_query_free_unit(data):
    # free units of a card (subscriberType 2) or group (3): a shared data pool in bytes and a voice
    # package in seconds, sized from the subscriber key, for the offering asked for if any
    base = _digits(data.get("subscriberKey"))
    offering = data.get("offeringID") or "21000001"
    key = [{"offeringID": offering, "offeringName": "offering " + offering, "purchaseSeq": "1"}]
    begin, end = _month_start_ms(), int(time.time() * 1000)

    def item(kind, unit, total, unused):
        return {"freeUnitType": kind, "freeUnitTypeName": kind, "measureUnit": unit, "measureUnitName": unit,
                "totalInitialAmount": str(total), "totalUnusedAmount": str(unused),
                "freeUnitItemDetail": [{"freeUnitInstanceID": str(base), "initialAmount": str(total),
                                        "currentAmount": str(unused), "effectiveTime": begin,
                                        "expireTime": end + 86400000 * 30, "rollOverFlag": "0",
                                        "freeUnitOrigin": [{"originType": "1", "planID": offering,
                                                            "offeringKey": key}]}]}
    mb = 1024 * 1024
    return {"freeUnitItem": [item("C_IOT_N_APN2_GPRS_SHARE_POOL", "1106", base * 100 * mb, base * 60 * mb),
                             item("C_IOT_N_VOICE_SPEC_DURATION", "1003", base * 600, base * 300)],
            "shareUsageList": [{"sharedPrimaryIdentity": data.get("subscriberKey"), "offeringKey": key,
                                "usedAmount": str(base * 40 * mb), "freeUnitType": "C_IOT_N_APN2_GPRS_SHARE_POOL",
                                "measureUnit": "1106"}]}


@route("GET", "/gprs/findByMsisdn")
def ggsn_find_by_msisdn(query):
    """GGSN (a network element) /gprs/findByMsisdn: the data sessions of one card, newest last."""
    msisdn = query.get("msisdn", "")
    now = int(time.time() * 1000)
    imei = "86" + str(msisdn or "")[-11:].rjust(11, "0") + "01"
    return {"cmSubsGprsStatusList": [
        {"msisdn": msisdn, "status": "00", "statusDate": now - 7200000, "ip": "10.0.0.1", "apnid": "CMMTM",
         "imei": imei[:-1] + "0", "accessType": "1", "createDate": now - 7200000, "statusTimestamp": now - 7200000},
        {"msisdn": msisdn, "status": "01", "statusDate": now - 60000, "ip": "10.0.0.2", "apnid": "CMMTM",
         "imei": imei, "accessType": "1", "createDate": now - 60000, "statusTimestamp": now - 60000},
        {"msisdn": msisdn, "status": "01", "statusDate": now - 60000, "ip": "10.0.0.3", "apnid": "APN%04d.IOT" % digits(msisdn, 4),
         "imei": imei, "accessType": "1", "createDate": now - 60000, "statusTimestamp": now - 60000}], "imei": imei}



# bill
def cdr_days(data):
    """One CDR per day from startTime to endTime (yyyyMMddHHmmss), at most 31, as (row, day)."""
    import datetime
    def day(text, fallback):
        try:
            return datetime.datetime.strptime(str(text)[:8], "%Y%m%d")
        except ValueError:
            return fallback
    end = day(data.get("endTime"), datetime.datetime.utcnow())
    start = day(data.get("startTime"), end)
    days = [start + datetime.timedelta(days=i) for i in range(min(max((end - start).days + 1, 0), 31))]
    begin = int(data.get("beginRowNum") or 0)
    fetch = int(data.get("fetchRowNum") or len(days))
    return len(days), list(enumerate(days))[begin:begin + fetch]


def cdr_reply(data, build):
    total, rows = cdr_days(data)
    return {"totalCDRNum": total, "beginRowNum": int(data.get("beginRowNum") or 0), "fetchRowNum": len(rows),
            "cdrInfo": [build(i, d, total) for i, d in rows]}


def other_number(msisdn, i):
    digits = "".join(c for c in str(msisdn or "") if c.isdigit()) or "0"
    return str(int(digits) + i + 1)


def home_area(msisdn):
    return "0" + (str(msisdn or "")[3:6] or "10")


@gateway("CBS_queryAllGPRSCDR")
def gprs_cdr(data):
    # a card's data sessions, one a day; the session of the last day is still open (no volume yet)
    def build(i, d, total):
        cdr = {"startTime": d.strftime("%Y%m%d") + "080000", "endTime": d.strftime("%Y%m%d") + "090000",
               "flowType": "1", "additionalProperty": [
                   {"code": "callingHomeAreaNumber", "value": home_area(data.get("msisdn"))},
                   {"code": "APNId", "value": "APN" + str(i % 2 + 1)}]}
        if i < total - 1:
            cdr["volumeInfo"] = [{"actualVolume": (i + 1) * 1024, "ratingVolume": (i + 1) * 1024, "freeVolume": 0,
                                  "measureUnit": "1107"}]
        return cdr
    return cdr_reply(data, build)


@gateway("CBS_queryAllSMSCDR")
def sms_cdr(data):
    # one SMS a day, sent and received in turn
    return cdr_reply(data, lambda i, d, total: {
        "startTime": d.strftime("%Y%m%d") + "100000", "flowType": str(i % 2 + 1),
        "otherNumber": other_number(data.get("msisdn"), i)})


@gateway("CBS_queryAllVoiceCDR")
def voice_cdr(data):
    # one call a day of (row + 1) minutes, made and received in turn
    def build(i, d, total):
        return {"startTime": d.strftime("%Y%m%d") + "120000", "endTime": d.strftime("%Y%m%d") + "12%02d00" % (i % 59 + 1),
                "flowType": str(i % 2 + 1), "otherNumber": other_number(data.get("msisdn"), i),
                "additionalProperty": [{"code": "callingHomeAreaNumber", "value": home_area(data.get("msisdn"))},
                                       {"code": "calledHomeAreaNumber", "value": home_area(other_number(data.get("msisdn"), i))}]}
    return cdr_reply(data, build)


@gateway("CBS_queryBalance")
def balance(data):
    # a card's (subscriberType 1) balance in cents or an account's (2) in li: the id's last three
    # digits in yuan; an id ending in 0 is in arrears; any other subscriber is refused
    key = str(data.get("subscriberKey") or "")
    if str(data.get("subscriberType")) not in ("1", "2") or not key:
        raise Refused("unknown subscriber")
    unit = 1000 if str(data.get("subscriberType")) == "2" else 100
    amount = int(("".join(c for c in key if c.isdigit()) or "0")[-3:]) * unit
    if key.endswith("0"):
        return {"accountID": key, "totalAmount": 0, "outStandingAmount": amount or unit}
    return {"accountID": key, "totalAmount": amount, "outStandingAmount": 0}


# ---- gateway data: offering ----
# Tariff data is derived from the ids in the request: the digits of an owner, offering or category
# id give the ids of the entries, so each answer holds several entries for the portal's filters
# and trees. The by-file codes read the file of msisdns the portal wrote to its inbound folder and
# log its row count to <outbox dir>/inbound.jsonl.

def _id_digits(value, size=6):
    """The last `size` digits of an id (zero-padded), the seed of the ids built from it."""
    text = "".join(c for c in str(value or "") if c.isdigit()) or "0"
    return text[-size:].rjust(size, "0")


def _order_echo(data):
    return {"cmpOrderId": data.get("cmpOrderId")}


@gateway("CRM_queryOfferings")
def offering_query_offerings(data):
    # ordered tariffs of a customer/group/card: the main tariff, package 2 with one child,
    # package 3 with two children, and one cancelled tariff (status 9)
    owner, kind = data.get("ownerEntityId"), data.get("ownerEntityType")
    b = _id_digits(owner)
    def item(oid, inst, name, status="2", primary="N", pkg=None):
        entry = {"ownerEntityId": owner, "ownerEntityType": kind, "offeringId": oid, "offeringInstId": inst,
                 "offeringName": name, "offeringCode": "C" + oid, "status": status, "primaryFlag": primary,
                 "effDate": "20260101000000", "expDate": "20991231235959"}
        if pkg:
            entry["pOfferingId"], entry["pOfferingInstId"] = pkg, "8" + pkg[1:]
        return entry
    items = [item("1" + b + "0", "9" + b + "0", "main tariff " + b, primary="Y"),
             item("2" + b + "1", "9" + b + "21", "package 2 child 1", pkg="2" + b + "0"),
             item("3" + b + "1", "9" + b + "31", "package 3 child 1", pkg="3" + b + "0"),
             item("3" + b + "2", "9" + b + "32", "package 3 child 2", pkg="3" + b + "0"),
             item("4" + b + "1", "9" + b + "41", "cancelled tariff", status="9")]
    page = data.get("pageQuery") or {}
    return {"offeringBasicList": [{"offeringBasic": items}],
            "pageQuery": {"totalNum": str(len(items)), "pageSize": page.get("pageSize") or "100",
                          "pageStart": page.get("pageStart") or "0"}}


@gateway("CRM_queryCategories")
def offering_query_categories(data):
    # a catalogue tree of the scenario: root, two nodes under it, one leaf under the first node
    scenario = data.get("scenarioType") or ""
    catalog = "CAT" + _id_digits(sum(map(ord, scenario)), 4)
    def node(cid, name, parent, order):
        return {"catalogId": catalog, "categoryId": cid, "categoryName": name, "categoryParent": parent,
                "categoryOrder": str(order), "categoryDesc": scenario + " " + name}
    return {"categoryList": [{"categoryInfo": [node(catalog + "0", "root", "-1", 0),
                                               node(catalog + "1", "node 1", catalog + "0", 1),
                                               node(catalog + "2", "node 2", catalog + "0", 2),
                                               node(catalog + "11", "leaf 1.1", catalog + "1", 1)]}]}


@gateway("CRM_searchOfferings")
def offering_search_offerings(data):
    # orderable tariffs under a category node, in two lists; the first tariff is a package with
    # two children
    b = _id_digits(data.get("categoryId"))
    def offer(n, children=()):
        entry = {"offeringId": "5" + b + str(n), "offeringCode": "S" + b + str(n), "offeringName": "tariff %s-%d" % (b, n),
                 "monthlyFee": str(1000 * n), "priceValue": str(10 * n), "primaryFlag": "N", "isBundled": "N"}
        if children:
            entry["childOfferList"] = [{"childOfferInfo": [
                {"childOfferId": "6" + b + str(n) + str(c), "childOfferName": "child %d.%d" % (n, c),
                 "childMainOfferId": entry["offeringId"], "selectType": "0", "primaryFlag": "N"} for c in children]}]
        return entry
    lists = [{"offeringInfo": [offer(1, (1, 2)), offer(2)]}, {"offeringInfo": [offer(3)]}]
    page = data.get("page") or {}
    return {"offeringInfoList": lists, "page": {"totalNum": "3", "pageSize": page.get("pageSize") or "1000",
                                                 "startNum": page.get("startNum") or "0"}}


@gateway("CRM_queryOfferingsDetail")
def offering_query_offerings_detail(data):
    # per requested tariff: attributes 3500000101/102 (optional), 103 (mandatory), 104 (optional),
    # one D-type attribute, and one product with an attribute
    def attr(aid, nullable="Y", kind="S"):
        return {"attrId": aid, "attrType": kind, "isNullable": nullable, "inputType": "SINGLE_SEL",
                "attributeName": "attr " + aid, "options": [{"label": "A", "value": "a"}, {"label": "B", "value": "b"}]}
    infos = []
    for item in data.get("offerIdList") or []:
        oid = str(item.get("offeringId"))
        infos.append({"offering_id": oid, "offering_code": "D" + oid, "offering_name": "tariff " + oid, "is_primary": "0",
                      "effectModeMapList": [{"effectModeMap": [{"effectMode": "I"}, {"effectMode": "N"}]}],
                      "expireModeMapList": [{"expireModeMap": [{"effectMode": "N"}]}],
                      "attributeGroupList": [{"attributeList": [attr("3500000101"), attr("3500000102"),
                                                                attr("3500000103", "N"), attr("3500000104"),
                                                                attr("3500000105", kind="D")]}],
                      "product": [{"prodId": "7" + _id_digits(oid), "prodName": "product of " + oid,
                                   "attributeList": [attr("3500000106", "N")]}]})
    return {"offeringList": [{"offeringInfo": infos}]}


@gateway("CRM_queryGroupDetail")
def offering_query_group_detail(data):
    # member tariffs allowed under a group tariff; fees in cents
    b = _id_digits(data.get("offerId"))
    return {"offerGrpmemOfferList": [{"offerGrpmemOfferInfo": [
        {"memberOfferingId": int("8" + b + str(n)), "memberOfferingCode": "M" + b + str(n),
         "memberOfferingName": "member tariff %d" % n, "monthlyFee": str(500 * n), "priceValue": str(5 * n),
         "selectType": "0"} for n in (1, 2, 3)]}]}


@gateway("CRM_searchChangeableOfferings")
def offering_search_changeable(data):
    # 25 changeable tariffs of the main tariff, the page asked for
    b = _id_digits(data.get("mainOfferingId"))
    page = data.get("page") or {}
    size, start = int(page.get("pageSize") or 10), int(page.get("startNum") or 0)
    items = [{"offeringId": "3" + b + "%02d" % n, "offeringName": "changeable tariff %d" % n, "offeringCode": "X%d" % n,
              "monthlyFee": str(100 * n), "priceValue": str(n)} for n in range(1, 26)][start * size:(start + 1) * size]
    return {"offeringInfoList": [{"offeringInfo": items}], "page": {"totalNum": "25", "pageSize": str(size), "startNum": str(start)}}


@gateway("CRM_queryOfferAttributes")
def offering_query_offer_attributes(data):
    # 3500000049 (main-tariff type) = the last digit of the tariff id; 3500000048 (flow pack type)
    # alternates between a common and a directed pool type
    types = ["C_IOT_N_APN2_GPRS_FLOW_POOL", "C_IOT_N_APN1_GPRS_FLOW_POOL"]
    infos = []
    for n, item in enumerate(data.get("offerIdList") or []):
        oid = str(item.get("offeringId"))
        infos.append({"offeringId": oid, "attributeList": [
            {"attrId": "3500000049", "attrType": "D", "attrValue": [{"label": "type", "value": _id_digits(oid, 1)}]},
            {"attrId": "3500000048", "attrType": "D", "attrValue": [{"label": "pack", "value": types[n % 2]}]}]})
    return {"offeringList": [{"offeringInfo": infos}]}


@gateway("CRM_searchMainOfferings")
def offering_search_main_offerings(data):
    # two main tariffs under each category node asked for
    lists = []
    for cid in data.get("categoryId") or []:
        b = _id_digits(cid)
        lists.append({"offeringInfo": [{"offeringId": "1" + b + str(n), "offeringCode": "P" + b + str(n),
                                        "offeringName": "main tariff %s-%d" % (b, n), "monthlyFee": str(2000 * n),
                                        "priceValue": str(20 * n), "primaryFlag": "Y"} for n in (1, 2)]})
    return {"offeringInfoList": lists}


@gateway("CRM_groupUserInstall")
def offering_group_user_install(data):
    return {"cmpOrderId": data.get("cmpOrderId"), "groupId": "5" + _id_digits(data.get("accountId"), 8)}


for _code in ("CRM_changeCustOffering", "CRM_changeGroupOffering", "CRM_groupMemberAdd", "CRM_groupMemberDel"):
    gateway(_code)(_order_echo)


@gateway("CBS_changeRscRelation")
def offering_change_rsc_relation(data):
    return {"subGroupCode": data.get("subGroupCode")}


def _by_file(code):
    def build(data):
        rows = len(inbound_lines(data.get("fileName") or ""))
        append("inbound.jsonl", {"interface": code, "time": time.strftime("%Y-%m-%d %H:%M:%S"),
                                 "fileName": data.get("fileName"), "rows": rows})
        return {"cmpOrderId": data.get("cmpOrderId"), "jobId": "J" + _id_digits(data.get("fileName"), 12), "rows": rows}
    return build


for _code in ("CRM_batchChangeOfferingByFile", "CRM_batchGroupMemberAddByFile", "CRM_batchGroupMemberDelByFile"):
    gateway(_code)(_by_file(_code))


# ---- gateway data: communication, securcontrol ----

@gateway("CRM_changeSubscriberOffering")
def change_subscriber_offering(data):
    # the order is accepted for the card and offerings it names
    return {"cmpOrderId": data.get("cmpOrderId"), "subsId": data.get("subsId"),
            "offeringInfo": [{"offeringId": o.get("offeringId"), "offeringInstId": o.get("offeringInstId")}
                             for o in data.get("offeringInfo") or []]}


# ---- gateway data: autorule ----

@gateway("CBS_changeMonitorRule")
def change_monitor_rule(data):
    # the reply's data has the request's shape (ModifyCtbossRuleRequest): the rule as received
    return dict(data)


# Scheduler (the job scheduling system the rules' schedules go to): a plain stand-in that keeps
# the jobs it is given (by group and name), logs each call as one JSON line to
# <outbox dir>/scheduler.jsonl and answers the success result (code "0").
JOBS = {}


def scheduler(action, job):
    append("scheduler.jsonl", {"action": action, "time": time.strftime("%Y-%m-%d %H:%M:%S"), "job": job,
                               "jobs": len(JOBS)})
    return {"code": "0", "msg": "success", "total": 0, "count": 0, "rows": []}


@route("POST", "/schedule/modifyJob")
def schedule_modify_job(body):
    JOBS[(body.get("jobGroup"), body.get("jobName"))] = body
    return scheduler("modify", body)


@route("GET", "/schedule/delJob")
def schedule_del_job(query):
    JOBS.pop((query.get("group"), query.get("name")), None)
    return scheduler("delete", query)


@route("POST", "/autorule/handle")
def autorule_handle(body):
    # the scheduler's call that runs one rule's job now
    return scheduler("handle", body)



# ---- gateway data: stat, lpwa, ota, infopanel, invoice ----
# SCEF proxy (NB-IoT network element, ScefAgentProxy): a plain stand-in. It logs each request to
# <outbox dir>/scef.jsonl and answers the portal's success code with one result per parameter of
# the request, echoed.
def scef(kind, body):
    append("scef.jsonl", {"kind": kind, "time": time.strftime("%Y-%m-%d %H:%M:%S"), "request": body})
    return {"respCode": "2001", "respDesc": "success"}


@route("POST", "/scef-proxy/nbiot/dimoutParam/setDimout")
def scef_set_dimout(body):
    # power-saving (PSM/TAU) settings: one result per paramType
    results = [{"paramType": p.get("paramType"), "resultCode": "0", "resultDesc": "success"}
               for p in body.get("setParam") or []]
    return {**scef("setDimout", body), "setParamResult": results}


@route("POST", "/scef-proxy/nbiot/mobEvent/subscribe")
def scef_subscribe(body):
    # mobility-event subscribe (sbsStatus 0) or cancel (1): one result per event
    results = [{"eventType": p.get("eventType"), "sbsStatus": p.get("sbsStatus"), "resultCode": "0",
                "resultDesc": "success"} for p in body.get("subParams") or []]
    return {**scef("subscribe", body), "subParamResult": results}


def invoice_months(data):
    """The months (yyyyMM) from startTime to endTime (yyyyMMdd, or yyyyMM00 for bills), at most 12."""
    def month(text):
        text = str(text or "")
        return int(text[:4] or 0) * 12 + int(text[4:6] or 1) - 1 if text[:6].isdigit() else None
    first, last = month(data.get("startTime")), month(data.get("endTime"))
    if first is None or last is None:
        return []
    return ["%04d%02d" % (m // 12, m % 12 + 1) for m in range(first, min(last, first + 11) + 1)]


@gateway("CBS_queryEInvoiceInfo")
def cbs_query_e_invoice_info(data):
    # the customer's charges that can still be invoiced: one per month of the range, on the
    # customer's pay account <customerCode>01; bills (voucherType 0) by bill cycle, payments (1) with
    # a payment serial on the range's first day or the month's first day. Amounts in cents, 6 % tax.
    customer = str(data.get("customerCode") or "")
    payment = str(data.get("voucherType")) == "1"
    start_day = str(data.get("startTime") or "")[6:8]
    charges = []
    for i, cyc in enumerate(invoice_months(data)):
        day = start_day if payment and i == 0 and start_day not in ("", "00") else "01"
        include = (_digits(customer) + int(cyc[4:])) * 100
        exclude = round(include / 1.06)
        charges.append({"validbillcyc": cyc, "paymentTime": cyc + day + "100000",
                        "paymentSeq": "P" + customer + cyc + day if payment else None,
                        "serName": ("预存款" if payment else "通信服务费") + " " + cyc, "taxRate": "0.06",
                        "taxFee": "%.2f" % ((include - exclude) / 100), "includeTaxAmt": str(include),
                        "excludedTaxAmt": str(exclude)})
    return {"orderSeq": "IVC" + customer + str(data.get("startTime") or ""),
            "orderInfo": [{"acctCode": customer + "01", "acctName": "account " + customer + "01",
                           "chargeInfo": charges}] if charges else []}


@gateway("CBS_eInvoiceInstall")
def cbs_e_invoice_install(data):
    # takes the invoice order of the charges asked for; answers the order serial and the charge count
    charges = sum(len(o.get("chargeInfo") or []) for o in data.get("orderInfo") or [])
    return {"orderSeq": data.get("orderSeq"), "chargeCount": charges}



# ---- gateway data: orderpayment, diag ----

def digits(text, width=3):
    """A number made of the last digits of a msisdn or imsi, so the data follows the number asked."""
    tail = "".join(ch for ch in str(text or "") if ch.isdigit())[-width:]
    return int(tail) if tail else 0


def hlr_agent(path, query):
    """Stand-in for the HLR agent (network element): answers for the isdn/imsi asked, logs to hlr.jsonl."""
    isdn, imsi = query.get("isdn", ""), query.get("imsi", "")
    append("hlr.jsonl", {"path": path, "time": time.strftime("%Y-%m-%d %H:%M:%S"), "query": query})
    action = path.rsplit("/", 1)[1]
    if action in ("modSGSNNum", "modMMEInfo", "modVLRNum"):
        return {"resultCode": "0", "resultDesc": "success", "isdn": isdn, "imsi": imsi}
    if action == "query":
        # registered and switched on, as the flags asked
        return {"status": "1", "isdn": isdn, "imsi": imsi}
    if action == "lstSub":
        return {"RESULTCODE": "0", "RESULTDESC": "success", "ISDN": isdn, "IMSI": imsi, "ODBROAM": "BROHPLMN"}
    if action == "getTermState":
        now = time.strftime("%y%m%d%H%M")
        return {"RESULTCODE": "0", "RESULTDESC": "success", "ISDN": isdn, "IMSI": imsi,
                "SGSNNUM": "8613" + str(digits(imsi, 5)).zfill(5), "PSUPLTIME": now,
                "MMEHOST": "mme%d.epc.example" % digits(imsi, 1), "MMEUPLTIME": now,
                "VLRNUM": "8613" + str(digits(isdn, 5)).zfill(5), "CSUPLTIME": now}
    return None



@gateway("CBS_paymantVer")
def payment_verify(data):
    # a charge of no money is refused (resultCode -1)
    ok = int(data.get("chargeMoney") or 0) > 0
    return {"idValue": data.get("idValue"), "resultCode": "0" if ok else "-1",
            "resultDesc": "success" if ok else "charge money must be above zero"}


@gateway("CBS_queryPaymentLog")
def payment_log(data):
    # one payment per last digit of the account code, within the asked time range
    total = digits(data.get("accountCode"), 1)
    begin, fetch = int(data.get("beginRowNum") or 0), int(data.get("fetchRowNum") or 10)
    start = str(data.get("startTime") or time.strftime("%Y%m%d000000"))
    rows = [{"transId": 1000 * digits(data.get("accountCode")) + i, "paymentTime": start[:8] + "%02d0000" % (8 + i % 12),
             "payChannelId": "1", "paymentMethod": "1001", "amount": str(10000 * (i + 1)),
             "totalPaymentAmount": 10000 * (i + 1), "accountId": data.get("accountCode")}
            for i in range(begin, min(total, begin + fetch))]
    return {"totalRowNum": str(total), "paymentInfo": rows}


def openssl(args, data):
    return subprocess.run(["openssl"] + args, input=data, capture_output=True, check=True).stdout


def gpay_sign(header, body):
    """Signs header|body with the gateway's key (target/payment/gateway-key.pem, see services.sh)."""
    plain = (header + "|" + body).encode("utf-8")
    value = base64.b64encode(openssl(["dgst", "-sha256", "-sign", GPAY_KEY], plain)).decode()
    serial = openssl(["x509", "-noout", "-serial", "-in", GPAY_CER], b"").decode().strip().split("=")[1]
    return "%s%s<Sign><CerID>%x</CerID><SignValue>%s</SignValue></Sign>" % (header, body, int(serial, 16), value)


def gpay_verified(xml):
    """Whether the request carries a valid signature of the portal (target/payment/portal.cer)."""
    found = re.search(r"(<Header>.*</Header>)(<Body>.*</Body>)?<Sign>.*<SignValue>(.*)</SignValue>", xml, re.S)
    if not found:
        return False
    with tempfile.NamedTemporaryFile() as signature, tempfile.NamedTemporaryFile() as key:
        signature.write(base64.b64decode(found.group(3))); signature.flush()
        key.write(openssl(["x509", "-pubkey", "-noout", "-in", PORTAL_CER], b"")); key.flush()
        plain = (found.group(1) + "|" + (found.group(2) or "")).encode("utf-8")
        return subprocess.run(["openssl", "dgst", "-sha256", "-verify", key.name, "-signature", signature.name],
                              input=plain, capture_output=True).returncode == 0


def tag(xml, name):
    found = re.search("<%s>(.*?)</%s>" % (name, name), xml, re.S)
    return found.group(1) if found else ""


def gpay(action, xml):
    """Stand-in for the payment gateway (a billing service): it answers unpaid. An order query says
    "not paid", an API payment and a refund are refused, a refund query says the refund failed. The
    replies are signed with the gateway's own key; a request whose signature (or XML) the gateway
    cannot verify gets an unsigned refusal. Each call is logged to gpay.jsonl."""
    verified = False
    try:
        ElementTree.fromstring(xml.split("?>", 1)[-1])
        verified = gpay_verified(xml)
    except (ElementTree.ParseError, ValueError, subprocess.CalledProcessError):
        pass
    activity = tag(xml, "ActivityCode")
    append("gpay.jsonl", {"action": action, "activity": activity, "verified": verified,
                          "time": time.strftime("%Y-%m-%d %H:%M:%S"), "request": xml})
    now = time.strftime("%Y%m%d%H%M%S")
    head = ("<Header><ActivityCode>%s</ActivityCode><ReqSys>%s</ReqSys><ReqDate>%s</ReqDate><ReqTransID>%s</ReqTransID>"
            "<ActionCode>RSP</ActionCode><RcvSys>0001</RcvSys><RcvDate>%s</RcvDate><RcvDateTime>%s</RcvDateTime>"
            "<RcvTransID>0001%s</RcvTransID><RspCode>%%s</RspCode><RspDesc>%%s</RspDesc></Header>"
            % (activity, tag(xml, "ReqSys"), tag(xml, "ReqDate"), tag(xml, "ReqTransID"), now[:8], now, now))
    if not verified:
        return "<?xml version='1.0' encoding='UTF-8'?><GPay>%s</GPay>" % (head % ("014A06", "signature not verified"))
    if action == "orderQuery":
        refund = activity.startswith("U004")
        body = ("<Body><OriOrderNo>%s</OriOrderNo><OriReqDate>%s</OriReqDate><ResultCode>%s</ResultCode>"
                "<ResultDesc>%s</ResultDesc></Body>" % (tag(xml, "OriOrderNo"), tag(xml, "OriReqDate"),
                                                        "015A20" if refund else "013A17",
                                                        "refund failed" if refund else "not paid"))
        header = head % ("010A00", "success")
    elif action == "apiCharge":
        header, body = head % ("015A02", "payment refused"), "<Body><OrderNo>%s</OrderNo></Body>" % tag(xml, "OrderNo")
    else:
        header, body = head % ("015A20", "refund refused"), "<Body><OrderNo>%s</OrderNo></Body>" % tag(xml, "OrderNo")
    return "<?xml version='1.0' encoding='UTF-8'?><GPay>%s</GPay>" % gpay_sign(header, body)

# ---- gateway data: lifecycle, service ----

@gateway("CRM_modifySubsStatus")
def modify_subs_status(data):
    # one card's status change order: the job is named after the order
    return {"jobid": data.get("cmpOrderId")}


@gateway("CRM_batchStopOpenSubsByFile")
def batch_stop_open_subs_by_file(data):
    # the numbers (one a line) are in the file the portal wrote to its stop-open-subs inbound folder
    rows = len(inbound_lines(data.get("fileName") or ""))
    append("inbound.jsonl", {"interface": "CRM_batchStopOpenSubsByFile", "time": time.strftime("%Y-%m-%d %H:%M:%S"),
                             "fileName": data.get("fileName"), "rows": rows})
    return {"jobid": data.get("cmpOrderId")}


@route("POST", "/ismg/synchronousAPPInfo")
def ismg(body):
    # Stands in for the ISMG (SMS gateway) application registry (POST /ismg/synchronousAPPInfo):
    # accepts every add / change / stop of an application and logs the application to ismg.jsonl.
    append("ismg.jsonl", {"time": time.strftime("%Y-%m-%d %H:%M:%S"), "request": body})
    return {"respCode": "000000", "respDesc": "success"}


@route("POST", "/iotkf/getToken")
def iotkf(body):
    # Stands in for the iotkf (IoT customer service) token service (POST /iotkf/getToken): issues a
    # token for the asked user (ECAccount), made from the user and the date, and logs the request
    # to iotkf.jsonl.
    append("iotkf.jsonl", {"time": time.strftime("%Y-%m-%d %H:%M:%S"), "request": body})
    token = hashlib.sha256((str(body.get("ECAccount")) + str(body.get("timestamp"))).encode("utf-8")).hexdigest()
    return {"code": "0", "msg": "success", "rows": {"token": token[:32]}}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, payload):
        raw = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        path, _, query = self.path.partition("?")
        path = "/" + path.lstrip("/")
        if ("GET", path) in ROUTES:
            return self.reply(200, ROUTES[("GET", path)](dict(parse_qsl(query))))
        if path.startswith("/hlragent/realTime/"):
            return self.reply(200, hlr_agent(path, dict(parse_qsl(query))) or {"resultCode": "404", "resultDesc": "no stand-in"})
        self.reply(200, {"status": "up"})

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length)
        if self.path.startswith("/gpay/"):
            xml = gpay(self.path.split("?")[0].rsplit("/", 1)[1], raw.decode("utf-8", "replace")).encode("utf-8")
            self.send_response(200)
            self.send_header("Content-Type", "application/xml;charset=utf-8")
            self.send_header("Content-Length", str(len(xml)))
            self.end_headers()
            return self.wfile.write(xml)
        try:
            body = json.loads(raw or b"{}")
        except ValueError:
            return self.reply(400, {"respCode": "400", "respDesc": "body is not JSON"})
        path = "/" + self.path.split("?")[0].lstrip("/")
        if path.startswith("/platform/") and path.endswith("/send"):
            return self.reply(200, platform(path.split("/")[2], body))
        if path.startswith("/ccmp-de-outbound/"):
            return self.reply(200, ctboss(path.rsplit("/", 1)[1], body))
        if ("POST", path) in ROUTES:
            return self.reply(200, ROUTES[("POST", path)](body))
        self.reply(404, {"respCode": "404", "respDesc": "no stand-in for " + path})


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
