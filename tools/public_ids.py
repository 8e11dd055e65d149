#!/usr/bin/env python3
"""Writes res/values/public.xml: each resource that the build holds gets the id that the id
classes under src/main/java give it (a field assigned an 0x7f.... literal, in its declaration or
in a static block; an upper-case field name also names the lower-case resource). A held resource
of those types that no id class names gets an id above the highest one named for its type, so no
named id is answered by another resource.
Usage: public_ids.py JAVA_DIR RES_DIR... > public.xml"""
import os, re, sys

TYPES = {0x02: 'animator', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable',
         0x09: 'id', 0x0d: 'menu', 0x0e: 'mipmap', 0x11: 'string'}
FIELD = re.compile(r'\b([A-Za-z_]\w*)\s*=\s*(0x7f[0-9a-fA-F]{6}|21[34]\d{7})\s*;')
VALUE = re.compile(r'<([\w-]+)[^>]*\bname="([^"]+)"')


def ids(java_dir):
    found = {}
    for root, _, files in os.walk(java_dir):
        for f in files:
            if f.endswith('.java'):
                with open(os.path.join(root, f), encoding='utf-8') as src:
                    for name, value in FIELD.findall(src.read()):
                        value = int(value, 0)
                        kind = TYPES.get((value >> 16) & 0xff)
                        if kind and 0x7f000000 <= value <= 0x7fffffff:
                            found[(kind, name)] = value
    # an upper-case field names the lower-case resource, unless a field of that name stands too
    for (kind, name), value in list(found.items()):
        found.setdefault((kind, name.lower()), value)
    return found


def resources(res_dirs):
    held = set()
    for res in res_dirs:
        for sub in os.listdir(res):
            kind = sub.split('-')[0]
            for f in os.listdir(os.path.join(res, sub)):
                path = os.path.join(res, sub, f)
                if kind != 'values':
                    held.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    with open(path, encoding='utf-8', errors='replace') as xml:
                        text = xml.read()
                    held.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
                    if kind == 'values':
                        for tag, name in VALUE.findall(text):
                            tag = {'item': None, 'public': None, 'enum': 'id', 'flag': 'id'}.get(tag, tag)
                            if tag:
                                held.add((tag, name.replace('.', '_')))
                        for t, n in re.findall(r'<item[^>]*type="(\w+)"[^>]*name="(\w+)"', text):
                            held.add((t, n))
                        for n, t in re.findall(r'<item[^>]*name="(\w+)"[^>]*type="(\w+)"', text):
                            held.add((t, n))
    return held


def main():
    table = ids(sys.argv[1])
    held = resources(sys.argv[2:])
    pinned = {key: value for key, value in table.items() if key in held}
    for kind in TYPES.values():
        named = [value for (k, _), value in table.items() if k == kind]
        if not named:
            continue
        free = max(named) + 1
        for key in sorted(key for key in held if key[0] == kind and key not in table):
            pinned[key] = free
            free += 1
    print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
    for (kind, name), value in sorted(pinned.items(), key=lambda e: e[1]):
        if kind == 'id':  # aapt wants an id declared in the same folder as its public entry
            print('    <item type="id" name="%s"/>' % name)
        print('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    print('</resources>')


main()
