#!/usr/bin/env python3
# usage: build/include-sources.py TREE GLOB...   (globs relative to src/main/java, fnmatch style, e.g. 'app/logging/**' or 'logging/Logger.kt')
# Takes every file matching a glob out of build/excluded-sources.txt (folder lines are expanded to files first).
# Then run build/exclude-failing.sh TREE: what still fails goes back on the list.
import os, sys, fnmatch
root = sys.argv[1]; globs = sys.argv[2:]
src = os.path.join(root, 'src/main/java')
path = os.path.join(root, 'build/excluded-sources.txt')
lines = open(path).read().splitlines()
head = [l for l in lines if l.startswith('#')]
pats = [l.strip() for l in lines if l.strip() and not l.startswith('#')]
files = []
for d, _, fs in os.walk(src):
    for f in fs: files.append(os.path.relpath(os.path.join(d, f), src))
def m(p, g):
    return fnmatch.fnmatch(p, g) or (g.endswith('/**') and p.startswith(g[:-2]))
out = set()
for pat in pats:
    if pat.endswith('/**'):
        for p in files:
            if p.startswith(pat[:-2]): out.add(p)
    else: out.add(pat)
before = len(out)
out = {p for p in out if not any(m(p, g) for g in globs)}
open(path, 'w').write('\n'.join(head + sorted(out)) + '\n')
print(f'{before - len(out)} files taken off the list; {len(out)} stay excluded')
