#!/usr/bin/env python3
"""ntfy stand-in: a small ntfy-like push server on loopback. POST /TOPIC stores the body as a message
(with the "Title" header); GET /TOPIC/json returns the topic's messages, one JSON object a line
({"id", "time", "event": "message", "topic", "title", "message"}), as ntfy's poll does.

  python3 stubs/ntfy/ntfy.py [HOST [PORT]]      default 127.0.0.1 8080; prints "ready HOST:PORT"
"""
import json, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

TOPICS, LOCK = {}, threading.Lock()


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body):
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        topic = self.path.strip("/").split("?")[0]
        text = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        with LOCK:
            msgs = TOPICS.setdefault(topic, [])
            msg = {"id": str(len(msgs) + 1), "time": int(time.time()), "event": "message", "topic": topic,
                   "title": self.headers.get("Title"), "message": text}
            msgs.append(msg)
        self.reply(200, json.dumps(msg).encode())

    def do_GET(self):
        topic, _, rest = self.path.strip("/").split("?")[0].partition("/")
        if rest != "json":
            return self.reply(404, b'{"error":"not found"}')
        with LOCK:
            self.reply(200, "".join(json.dumps(m) + "\n" for m in TOPICS.get(topic, [])).encode())

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    host, port = (sys.argv[1:] + ["127.0.0.1", "8080"])[:2]
    server = ThreadingHTTPServer((host, int(port)), Handler)
    print(f"ready {host}:{port}", flush=True)
    server.serve_forever()
