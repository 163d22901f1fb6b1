#!/usr/bin/env python3
"""Stand-in for the game's config server (not to be had here): serves one given config file at
http://localhost:18080/config, the app's api_url (string resource in src/main/res/values).

Usage: python3 stubs/config_server.py CONFIG_FILE
"""
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path != "/config":
            self.send_error(404)
            return
        with open(sys.argv[1], "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("localhost", 18080), Handler).serve_forever()
