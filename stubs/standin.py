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

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
OUTBOX = sys.argv[2] if len(sys.argv) > 2 else "."
CCMP_HOME = sys.argv[3] if len(sys.argv) > 3 else "."
GATEWAY = {}
ROUTES = {}


def gateway(code):
    """Registers the function that builds the data of one CRM/CBS gateway interface code."""
    def register(build):
        GATEWAY[code] = build
        return build
    return register


def route(path):
    """Registers the function that answers a POST to one path of another outside system."""
    def register(answer):
        ROUTES[path] = answer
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
# SCEF proxy (NB-IoT network element, ScefAgentProxy): a plain stand-in. It logs each request to
# <outbox dir>/scef.jsonl and answers the portal's success code with one result per parameter of
# the request, echoed.
def scef(kind, body):
    append("scef.jsonl", {"kind": kind, "time": time.strftime("%Y-%m-%d %H:%M:%S"), "request": body})
    return {"respCode": "2001", "respDesc": "success"}


def key_amount(key):
    """A usage amount derived from a subscriber key: its last three digits."""
    digits = "".join(c for c in str(key or "") if c.isdigit())
    return int(digits[-3:] or 0)


@gateway("CBS_queryAccumulationUsage")
def cbs_accumulation_usage(data):
    # a group's flow-pool usage (subscriberType 4): both APNs' pool flux, in MB (1106)
    amount = key_amount(data.get("subscriberKey"))
    return {"subscriberKey": data.get("subscriberKey"), "totalAmount": amount * 3,
            "accmUsageList": [{"accmType": "C_IOT_N_APN1_GPRS_POOL_FLUX", "amount": str(amount), "measureID": "1106"},
                              {"accmType": "C_IOT_N_APN2_GPRS_POOL_FLUX", "amount": str(amount * 2), "measureID": "1106"}]}


@gateway("CBS_queryFreeUnit")
def cbs_free_unit(data):
    # the free units of a card or group: one share-pool item, half of it unused
    amount = key_amount(data.get("subscriberKey"))
    return {"freeUnitItem": [{"freeUnitType": "C_IOT_N_APN1_GPRS_SHARE_POOL", "measureUnit": "1108",
                              "totalInitialAmount": str(amount * 2), "totalUnusedAmount": str(amount)}]}


@route("/scef-proxy/nbiot/dimoutParam/setDimout")
def scef_set_dimout(body):
    # power-saving (PSM/TAU) settings: one result per paramType
    results = [{"paramType": p.get("paramType"), "resultCode": "0", "resultDesc": "success"}
               for p in body.get("setParam") or []]
    return {**scef("setDimout", body), "setParamResult": results}


@route("/scef-proxy/nbiot/mobEvent/subscribe")
def scef_subscribe(body):
    # mobility-event subscribe (sbsStatus 0) or cancel (1): one result per event
    results = [{"eventType": p.get("eventType"), "sbsStatus": p.get("sbsStatus"), "resultCode": "0",
                "resultDesc": "success"} for p in body.get("subParams") or []]
    return {**scef("subscribe", body), "subParamResult": results}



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
        if path in ROUTES:
            return self.reply(200, ROUTES[path](body))
        self.reply(404, {"respCode": "404", "respDesc": "no stand-in for " + path})


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
