#!/usr/bin/env python3
"""Cloud stand-in: plays the cloud server of the app's cloud account on loopback, serving the two calls
the app's cloud client (unnamed.Repository) makes, form-encoded POSTs that carry auth_key:
  /device/status        id                  -> {"isok":true,"data":{"online":true,"device_status":{"switch:0":{...}}}}
  /device/relay/control id, channel, turn   -> {"isok":true,"data":null}  (turn = on | off)
A wrong auth_key gets HTTP 401 {"isok":false,...}; an unknown id gets {"isok":false,...}.

  python3 stubs/cloud/cloud.py HOST PORT KEY ID[,ID...]    HOST in 127.0.0.0/8; PORT 0 picks a free one
Prints "ready http://HOST:PORT", then serves until killed. Each ID is a one-channel plug, off at start.
"""
import json, sys, urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

host, port, key, ids = sys.argv[1], int(sys.argv[2]), sys.argv[3], sys.argv[4].split(",")
devices = {i: {"switch:0": {"id": 0, "output": False, "apower": 0.0}} for i in ids}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = {k: v[0] for k, v in urllib.parse.parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()).items()}
        status, reply = 200, {"isok": False, "errors": {"device_not_found": "unknown id"}}
        state = devices.get(form.get("id"))
        if form.get("auth_key") != key:
            status, reply = 401, {"isok": False, "errors": {"wrong_auth_key": "bad key"}}
        elif state is not None and self.path == "/device/status":
            reply = {"isok": True, "data": {"online": True, "device_status": state}}
        elif state is not None and self.path == "/device/relay/control":
            channel = state["switch:" + form.get("channel", "0")]
            channel["output"] = form.get("turn") == "on"
            channel["apower"] = 12.5 if channel["output"] else 0.0
            reply = {"isok": True, "data": None}
        body = json.dumps(reply).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer((host, port), Handler)
print("ready http://%s:%d" % server.server_address, flush=True)
server.serve_forever()
