"""Stand-in for the app's records backend: POST /records creates, /records/login signs in; records kept in memory per table.
python3 stubs/backend.py [port]  serves on 127.0.0.1 (default port 8080) until stopped."""
import json, sys, uuid
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, HTTPServer

tables = {}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        data, records = body["data"], tables.setdefault(body["table_name"], {})
        record = records.get(data.get("email"))
        if record and record["password"] != data.get("password"):
            return self.answer(401, b"wrong password")
        if not record and self.path.endswith("/login"):
            return self.answer(404, b"no such user")
        if not record:
            record = records[data["email"]] = dict(
                data, id=uuid.uuid4().hex, created_at=datetime.now(timezone.utc).isoformat())
        self.answer(200, json.dumps({k: v for k, v in record.items() if k != "password"}).encode())

    def answer(self, code, out):
        self.send_response(code)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)


HTTPServer(("127.0.0.1", int(sys.argv[1]) if sys.argv[1:] else 8080), Handler).serve_forever()
