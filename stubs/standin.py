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

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
OUTBOX = sys.argv[2] if len(sys.argv) > 2 else "."
CCMP_HOME = sys.argv[3] if len(sys.argv) > 3 else "."
GATEWAY = {}
GPAY_KEY, GPAY_CER, PORTAL_CER = (os.path.join("target", "payment", name)
                                  for name in ("gateway-key.pem", "gateway.cer", "portal.cer"))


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



@gateway("CBS_queryBalance")
def query_balance(data):
    # subscriberType 1 is a card, 2 an account; anything else is refused
    if data.get("subscriberType") not in ("1", "2") or not data.get("subscriberKey"):
        raise Refused("unknown subscriber")
    return {"subscriberKey": data.get("subscriberKey"), "totalAmount": str(digits(data.get("subscriberKey")) * 1000),
            "outStandingAmount": "0"}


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
        self.reply(404, {"respCode": "404", "respDesc": "no stand-in for " + path})


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
