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

Usage: standin.py PORT OUTBOX_DIR [CCMP_HOME]
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
OUTBOX = sys.argv[2] if len(sys.argv) > 2 else "."
CCMP_HOME = sys.argv[3] if len(sys.argv) > 3 else "."
GATEWAY = {}


def gateway(code):
    """Registers the function that builds the data of one CRM/CBS gateway interface code."""
    def register(build):
        GATEWAY[code] = build
        return build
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


def ctboss(code, body):
    data = body.get("data")
    # the reply's data echoes the order id the request carried, as the gateway's replies do
    reply = {"cmpOrderId": data.get("cmpOrderId")} if isinstance(data, dict) and "cmpOrderId" in data else {}
    if code in GATEWAY:
        reply = GATEWAY[code](data if isinstance(data, dict) else {})
    append("ctboss.jsonl", {"interface": code, "time": time.strftime("%Y-%m-%d %H:%M:%S"), "request": body})
    return {"ccmpSeq": body.get("ccmpSeq"), "respTime": time.strftime("%Y%m%d%H%M%S"),
            "respCode": "0", "respDesc": "success", "data": reply}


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
            "accmUsageList": [{"accmType": t, "accmTypeName": t, "amount": str(a), "unitType": "1",
                               "currencyID": "1153", "measureID": "1106" if "FLUX" in t else "1101",
                               "beginDate": begin, "endDate": end} for t, a in usages]}


@gateway("CRM_queryOfferings")
def crm_query_offerings(data):
    # offerings ordered by the owner (S card, C customer, G group): two per owner, paged as asked
    owner = str(data.get("ownerEntityId") or data.get("subsId") or "")
    page = data.get("pageQuery") or {}
    basics = [{"ownerEntityId": owner, "ownerEntityType": data.get("ownerEntityType"),
               "offeringId": offering, "offeringInstId": owner + suffix, "status": "2",
               "offeringCode": offering, "offeringName": "offering " + offering, "primaryFlag": primary,
               "effDate": time.strftime("%Y%m01000000"), "expDate": "20991231235959"}
              for offering, suffix, primary in (("21000001", "01", "1"), ("21000376", "02", "0"))]
    return {"pageQuery": {"pageStart": page.get("pageStart") or 1, "pageSize": page.get("pageSize") or 10,
                          "totalNum": len(basics), "startNum": 0},
            "offeringBasicList": [{"offeringBasic": basics}]}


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


def ggsn_find_by_msisdn(msisdn):
    """GGSN (a network element) /gprs/findByMsisdn: the data sessions of one card, newest last."""
    now = int(time.time() * 1000)
    imei = "86" + str(msisdn or "")[-11:].rjust(11, "0") + "01"
    return {"cmSubsGprsStatusList": [
        {"msisdn": msisdn, "status": "00", "statusDate": now - 7200000, "ip": "10.0.0.1", "apnid": "CMMTM",
         "imei": imei[:-1] + "0", "accessType": "1", "createDate": now - 7200000, "statusTimestamp": now - 7200000},
        {"msisdn": msisdn, "status": "01", "statusDate": now - 60000, "ip": "10.0.0.2", "apnid": "CMMTM",
         "imei": imei, "accessType": "1", "createDate": now - 60000, "statusTimestamp": now - 60000}]}



# ---- gateway data: offering ----


# ---- gateway data: communication, securcontrol ----


# ---- gateway data: autorule ----


# ---- gateway data: stat, lpwa, ota, infopanel, invoice ----


# ---- gateway data: orderpayment, diag ----


# ---- gateway data: lifecycle, service ----


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, payload):
        raw = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        path = "/" + unquote(self.path.split("?")[0]).lstrip("/")
        if path == "/gprs/findByMsisdn":
            query = parse_qs(self.path.split("?", 1)[1] if "?" in self.path else "")
            return self.reply(200, ggsn_find_by_msisdn((query.get("msisdn") or [""])[0]))
        self.reply(200, {"status": "up"})

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            return self.reply(400, {"respCode": "400", "respDesc": "body is not JSON"})
        path = "/" + self.path.split("?")[0].lstrip("/")
        if path.startswith("/platform/") and path.endswith("/send"):
            return self.reply(200, platform(path.split("/")[2], body))
        if path.startswith("/ccmp-de-outbound/"):
            return self.reply(200, ctboss(path.rsplit("/", 1)[1], body))
        self.reply(404, {"respCode": "404", "respDesc": "no stand-in for " + path})


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
