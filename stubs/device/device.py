#!/usr/bin/env python3
"""Device stand-in: plays one or more smart plugs / smoke detectors on loopback addresses, speaking
the JSON-RPC API the app calls (POST /rpc with {id, method, params}) on port 80, and on 443 with a
self-signed certificate in HTTPS mode. State (switch outputs and timers, scripts and their code,
schedules, webhooks, LED / cloud / sys config, smoke alarm, firmware) changes as the app changes it.

  python3 stubs/device/device.py SPEC [SPEC...]      SPEC = HOST[,key=value...], HOST in 127.0.0.0/8
    password=PW  HTTP Digest (SHA-256, user "admin") on every method but Shelly.GetDeviceInfo
    https=1      HTTPS only: port 80 redirects to https://HOST/rpc
    kind=smoke   a smoke detector (default: a plug); channels=N switch channels of a plug (default 1)
    name=NAME    device name; update=VER a firmware update on offer; alarm=1 the smoke alarm sounds
Prints "ready HOST" (with " pin=sha256/..." in HTTPS mode) per device, then serves until killed.
"""
import base64, hashlib, json, os, re, secrets, ssl, subprocess, sys, tempfile, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LOCK = threading.Lock()
NEW = {"Script": {"name": None, "enable": False, "running": False, "code": ""},
       "Schedule": {"enable": True, "timespec": "", "calls": []},
       "Webhook": {"cid": 0, "enable": True, "event": "", "name": None, "urls": []}}
LISTS = {"Script": "scripts", "Schedule": "jobs", "Webhook": "hooks"}


class RpcErr(Exception):
    pass


def merge(a, b):
    for k, v in b.items():
        if isinstance(v, dict) and isinstance(a.get(k), dict):
            merge(a[k], v)
        else:
            a[k] = v


class Device:
    def __init__(self, host, o):
        self.host, self.password, self.https, self.update = host, o.get("password"), "https" in o, o.get("update")
        smoke = o.get("kind") == "smoke"
        self.id = ("smoke-" if smoke else "plug-") + host.split(".")[-1]
        self.nonce, self.rev, self.ver = secrets.token_hex(16), 0, "1.0.0"
        self.coll = {c: {} for c in NEW}
        self.config = {"sys": {"device": {"name": o.get("name")}}, "cloud": {"enable": False, "server": None},
                       "plugs_ui": {"leds": {"mode": "power", "night_mode": {"enable": False, "brightness": 10, "active_between": []}}}}
        self.sw = {}
        if smoke:
            self.config.update({"smoke:0": {"id": 0, "name": None}, "temperature:0": {"id": 0}, "devicepower:0": {"id": 0}})
            self.smoke = {"alarm": "alarm" in o, "mute": False}
        else:
            for i in range(int(o.get("channels", 1))):
                self.config[f"switch:{i}"] = {"id": i, "name": None}
                self.sw[i] = {"output": False, "timer": None}

    def status(self, key):
        if key.startswith("switch:"):
            s, now = self.sw[int(key[7:])], time.time()
            if s["timer"] and now >= sum(s["timer"]):
                s["output"], s["timer"] = not s["output"], None
            d = {"id": int(key[7:]), "output": s["output"], "apower": 42.0 if s["output"] else 0.0, "voltage": 230.0, "aenergy": {"total": 1000.0}}
            if s["timer"]:
                d["timer_started_at"], d["timer_duration"] = s["timer"]
            return d
        return {"sys": lambda: {"restart_required": False, "uptime": 100, "available_updates": self.Shelly_CheckForUpdate({})},
                "cloud": lambda: {"connected": self.config["cloud"]["enable"]},
                "smoke:0": lambda: dict(self.smoke, id=0), "temperature:0": lambda: {"id": 0, "tC": 21.5},
                "devicepower:0": lambda: {"id": 0, "battery": {"V": 3.0, "percent": 90}, "external": {"present": False}},
                }.get(key, dict)()

    def Shelly_GetDeviceInfo(self, p):
        return {"name": self.config["sys"]["device"]["name"], "id": self.id, "mac": self.id.upper(), "model": self.id.split("-")[0].upper(),
                "gen": 2, "fw_id": "stub/" + self.ver, "ver": self.ver, "app": self.id.split("-")[0].title(),
                "auth_en": bool(self.password), "auth_domain": self.id if self.password else None}

    def Shelly_GetComponents(self, p):
        c = [{"key": k, "status": self.status(k), "config": v} for k, v in self.config.items()]
        return {"components": c, "cfg_rev": self.rev, "offset": 0, "total": len(c)}

    def Shelly_GetStatus(self, p):
        return {k: self.status(k) for k in self.config}

    def Shelly_GetConfig(self, p):
        return self.config

    def Shelly_CheckForUpdate(self, p):
        return {"stable": {"version": self.update, "build_id": "stub/" + self.update}} if self.update else {}

    def Shelly_Update(self, p):
        if self.update:
            self.ver, self.update = self.update, None

    def Switch_Set(self, p):
        s = self.sw[p["id"]]
        self.status(f"switch:{p['id']}")
        was, s["output"] = s["output"], bool(p["on"])
        s["timer"] = (time.time(), float(p["toggle_after"])) if p.get("toggle_after") else None
        return {"was_on": was}

    def Switch_Toggle(self, p):
        return self.Switch_Set({"id": p["id"], "on": not self.sw[p["id"]]["output"]})

    def Smoke_Mute(self, p):
        self.smoke["mute"] = True

    def collection(self, comp, items, verb, p):
        if verb == "Create":
            i = max(items, default=0) + 1
            items[i] = dict(NEW[comp], **p, id=i)
            self.rev += 1
            return {"id": i, "rev": self.rev}
        if verb == "List":
            return {LISTS[comp]: [{k: v for k, v in x.items() if k != "code"} for x in items.values()], "rev": self.rev}
        if verb == "DeleteAll":
            items.clear()
            self.rev += 1
            return {"rev": self.rev}
        x = items.get(p.get("id"))
        if x is None:
            raise RpcErr(-105, f"Argument 'id', value {p.get('id')} not found!")
        if verb in ("Delete", "Update", "SetConfig"):
            if verb == "Delete":
                del items[x["id"]]
            else:
                merge(x, p.get("config", p))
            self.rev += 1
            return {"rev": self.rev, "restart_required": False}
        if verb == "GetConfig":
            return {k: x[k] for k in ("id", "name", "enable")}
        if verb == "GetStatus":
            return {"id": x["id"], "running": x["running"]}
        if verb in ("Start", "Stop"):
            was, x["running"] = x["running"], verb == "Start"
            return {"was_running": was}
        if verb == "PutCode":
            x["code"] = (x["code"] if p.get("append") else "") + p["code"]
            return {"len": len(x["code"])}
        if verb == "GetCode":
            off = p.get("offset", 0)
            data = x["code"][off:off + p.get("len", 2048)]
            return {"data": data, "left": len(x["code"]) - off - len(data)}
        if verb == "Eval":
            # Reads JSON.stringify({k:VAR,...}) where each VAR is a JSON literal assigned in the code.
            if not x["running"]:
                raise RpcErr(-103, "Script is not running")
            try:
                pairs = [kv.split(":") for kv in re.fullmatch(r"JSON\.stringify\(\{(.*)\}\)", p["code"]).group(1).split(",")]
                out = {k: json.JSONDecoder().raw_decode(x["code"], re.search(rf"\b{v}\s*=\s*", x["code"]).end())[0] for k, v in pairs}
            except (AttributeError, ValueError):
                raise RpcErr(-103, "Evaluation failed")
            return {"result": json.dumps(out, separators=(",", ":"))}
        raise RpcErr(404, f"No handler for {comp}.{verb}")

    def rpc(self, method, p):
        comp, _, verb = method.partition(".")
        f = getattr(self, f"{comp}_{verb}", None)
        if f:
            return f(p)
        if comp in self.coll:
            return self.collection(comp, self.coll[comp], verb, p)
        key = comp.lower() + (f":{p['id']}" if "id" in p else "")
        if key in self.config and verb == "GetConfig":
            return self.config[key]
        if key in self.config and verb == "SetConfig":
            merge(self.config[key], p.get("config", {}))
            return {"restart_required": False}
        if key in self.config and verb == "GetStatus":
            return self.status(key)
        raise RpcErr(404, f"No handler for {method}")

    def authorized(self, header):
        p = dict(re.findall(r'(\w+)="?([^",]*)"?', header or ""))
        h = lambda s: hashlib.sha256(s.encode()).hexdigest()
        try:
            ha1 = h(f"admin:{self.id}:{self.password}")
            return p["nonce"] == self.nonce and p["response"] == h(f"{ha1}:{p['nonce']}:{p['nc']}:{p['cnonce']}:{p['qop']}:{h('POST:' + p['uri'])}")
        except KeyError:
            return False


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body=b"", **headers):
        self.send_response(code)
        for k, v in dict(headers, Content_Length=len(body)).items():
            self.send_header(k.replace("_", "-"), v)
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        dev = self.server.dev
        req = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if dev.https and not self.server.tls:
            return self.reply(301, Location=f"https://{dev.host}/rpc")
        if self.path != "/rpc":
            return self.reply(404, b"Not Found")
        if dev.password and req.get("method") != "Shelly.GetDeviceInfo" and not dev.authorized(self.headers.get("Authorization")):
            return self.reply(401, WWW_Authenticate=f'Digest qop="auth", realm="{dev.id}", nonce="{dev.nonce}", algorithm=SHA-256')
        out = {"id": req.get("id"), "src": dev.id}
        try:
            with LOCK:
                out["result"] = dev.rpc(req.get("method", ""), req.get("params") or {})
        except RpcErr as e:
            out["error"] = {"code": e.args[0], "message": e.args[1]}
        except (KeyError, TypeError, ValueError) as e:
            out["error"] = {"code": -103, "message": f"Invalid argument: {e}"}
        self.reply(200, json.dumps(out).encode(), Content_Type="application/json")

    def log_message(self, *args):
        pass


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def __init__(self, dev, port, tls=None):
        super().__init__((dev.host, port), Handler)
        self.dev, self.tls = dev, tls

    def finish_request(self, sock, addr):
        super().finish_request(self.tls.wrap_socket(sock, server_side=True) if self.tls else sock, addr)

    def handle_error(self, request, addr):
        pass  # aborted handshakes (the app's certificate peek) and dropped connections


def main(specs):
    for spec in specs:
        host, *opts = spec.split(",")
        dev = Device(host, dict((o.split("=", 1) + ["1"])[:2] for o in opts))
        line = "ready " + host
        if dev.https:
            d = tempfile.mkdtemp()
            key, cert = os.path.join(d, "key.pem"), os.path.join(d, "cert.pem")
            subprocess.run(["openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1", "-nodes",
                            "-keyout", key, "-out", cert, "-days", "3650", "-subj", "/CN=" + host], check=True, capture_output=True)
            spki = subprocess.run(["openssl", "pkey", "-in", key, "-pubout", "-outform", "DER"], check=True, capture_output=True).stdout
            line += " pin=sha256/" + base64.b64encode(hashlib.sha256(spki).digest()).decode()
            tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
            tls.load_cert_chain(cert, key)
            threading.Thread(target=Server(dev, 443, tls).serve_forever, daemon=True).start()
        threading.Thread(target=Server(dev, 80).serve_forever, daemon=True).start()
        print(line, flush=True)
    threading.Event().wait()


if __name__ == "__main__":
    main(sys.argv[1:] or ["127.0.0.2"])
