#!/usr/bin/env python3
"""Writes <res>/values/public.xml from R.java so that aapt packs every resource under the id R.java gives it.

Every R.id name becomes an id item with its public entry; other types get a public entry only where the
resource exists under <res> (aapt refuses a public name that nothing defines).
Usage: public_xml.py R.java RES_DIR
"""
import os, re, sys
import xml.etree.ElementTree as ET

r_java, res = sys.argv[1], sys.argv[2]
ids = {}
kind = None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+)\s*;', line)
    if m and kind != 'styleable':
        ids.setdefault(kind, {})[m.group(1)] = m.group(2)

defined = {}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'integer': 'integer',
              'bool': 'bool', 'drawable': 'drawable'}
for folder in os.listdir(res):
    path = os.path.join(res, folder)
    kind = folder.split('-')[0]
    for name in os.listdir(path):
        if kind == 'values':
            if name == 'public.xml':
                continue
            for el in ET.parse(os.path.join(path, name)).getroot().iter():
                t = 'array' if el.tag.endswith('array') else VALUE_TAGS.get(el.tag)
                if el.tag == 'item' and el.get('type'):
                    t = el.get('type')
                if t and el.get('name') and not (t == 'attr' and el.get('name').startswith('android:')):
                    defined.setdefault(t, set()).add(el.get('name').replace('.', '_'))
        else:
            defined.setdefault(kind, set()).add(name.split('.')[0])

out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for name in ids.get('id', {}):
    if name not in defined.get('id', set()):
        out.append('    <item type="id" name="%s"/>' % name)
for kind, names in ids.items():
    for name, value in names.items():
        if kind == 'id' or name in defined.get(kind, set()):
            out.append('    <public type="%s" name="%s" id="%s"/>' % (kind, name, value))
out.append('</resources>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('\n'.join(out) + '\n')
