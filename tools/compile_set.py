#!/usr/bin/env python3
"""Finds the sources that compile now and writes the others into the <excludes> of pom.xml.
Compiles everything with javac, leaves out each file that has an error, and repeats until the rest
compiles. Run from the project root: python3 tools/compile_set.py"""
import os, re, subprocess, tempfile

subprocess.run(['mvn', '-q', 'generate-sources', 'dependency:build-classpath',
                '-Dmdep.outputFile=target/classpath.txt', '-Dmdep.includeScope=compile'], check=True)
classpath = open('target/classpath.txt').read().strip() + ':target/classes'
sources = [os.path.join(r, f) for d in ('src/main/java', 'stubs', 'target/generated-sources/r')
           for r, _, fs in os.walk(d) for f in fs if f.endswith('.java')]
excluded = set()
with tempfile.TemporaryDirectory() as out:
    while True:
        with open(os.path.join(out, 'files'), 'w') as files:
            files.write('\n'.join(s for s in sources if s not in excluded))
        javac = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-d', out,
                                '-cp', classpath, '@' + os.path.join(out, 'files')],
                               capture_output=True, text=True)
        bad = set(re.findall(r'^(\S+\.java):\d+: error', javac.stderr, re.M))
        if not bad:
            break
        excluded |= bad
for source in excluded:
    if not source.startswith('src/main/java/'):
        print('does not compile:', source)
rows = sorted(s[len('src/main/java/'):] for s in excluded if s.startswith('src/main/java/'))
pom = open('pom.xml').read()
block = ''.join('                        <exclude>%s</exclude>\n' % r for r in rows)
pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(3),
             pom, count=1, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(rows), 'of', sum(s.startswith('src/main/java/') for s in sources), 'sources left out')
