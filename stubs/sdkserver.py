# Stand-in for the SDK server: answers pack.increment.check from a JSON catalogue.
# python3 stubs/sdkserver.py PORT CATALOGUE (PORT 0: any free port); prints the port
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

catalog = json.load(open(sys.argv[2]))


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        data = json.loads(self.rfile.read(int(self.headers["Content-Length"])))["data"]
        update = catalog.get(data.get("upResource"), {}).get(data.get("currResourceVer"))
        body = json.dumps({"code": 1, "data": update} if update else {"code": 2}).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(("localhost", int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
