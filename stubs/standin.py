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
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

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


# ---- gateway data: offering ----


# ---- gateway data: communication, securcontrol ----


# ---- gateway data: autorule ----


# ---- gateway data: stat, lpwa, ota, infopanel, invoice ----


# ---- gateway data: orderpayment, diag ----

def digits(text, width=3):
    """A number made of the last digits of a msisdn or imsi, so the data follows the number asked."""
    tail = "".join(ch for ch in str(text or "") if ch.isdigit())[-width:]
    return int(tail) if tail else 0


@gateway("CBS_accmUsageQuery")
def accm_usage(data):
    n = digits(data.get("msisdn"))
    return {"accmUsageList": [{"accmTypeCode": "C_IOT_N_SMS_ITEM", "amount": str(n % 50)},
                              {"accmTypeCode": "C_IOT_N_APN1_GPRS_FLUX", "amount": str(n * 1024)},
                              {"accmTypeCode": "C_IOT_N_APN2_GPRS_FLUX", "amount": str(n * 512)}]}


@gateway("CBS_queryAllGPRSCDR")
def all_gprs_cdr(data):
    # a number ending in 0 has no data records in the window; otherwise one record per last digit
    total = digits(data.get("msisdn"), 1)
    begin, fetch = int(data.get("beginRowNum") or 0), int(data.get("fetchRowNum") or 10)
    start = str(data.get("startTime") or time.strftime("%Y%m%d000000"))
    rows = [{"startTime": start[:8] + "%02d0000" % (i % 24), "endTime": start[:8] + "%02d3000" % (i % 24),
             "volumeInfo": [{"measureUnit": "1106", "actualVolume": str((i + 1) * digits(data.get("msisdn")))}],
             "additionalProperty": [{"code": "callingHomeAreaNumber", "value": "0" + str(data.get("msisdn"))[3:6]}]}
            for i in range(begin, min(total, begin + fetch))]
    return {"totalCDRNum": str(total), "cdrInfo": rows}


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


def ggsn_status(query):
    """Stand-in for the GGSN session status of a number: a general and a special APN, both online."""
    msisdn = query.get("msisdn", "")
    now = int(time.time() * 1000)
    imei = "86" + str(digits(msisdn, 5)).zfill(13)
    return {"imei": imei, "cmSubsGprsStatusList": [
        {"msisdn": msisdn, "apnid": "CMMTM", "status": "01", "statusDate": now - 60000, "imei": imei},
        {"msisdn": msisdn, "apnid": "APN%04d.IOT" % digits(msisdn, 4), "status": "01", "statusDate": now, "imei": imei}]}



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
        path, _, raw = self.path.partition("?")
        query = dict(urllib.parse.parse_qsl(raw))
        if path.startswith("/hlragent/realTime/"):
            return self.reply(200, hlr_agent(path, query) or {"resultCode": "404", "resultDesc": "no stand-in"})
        if path == "/gprs/findByMsisdn":
            return self.reply(200, ggsn_status(query))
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
