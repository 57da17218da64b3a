#!/usr/bin/env python3
# Rewrite build/excluded-sources.txt: a folder whose files are all excluded becomes one 'dir/**' line.
import os, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
src = os.path.join(root, 'src/main/java')
lines = open(os.path.join(root, 'build/excluded-sources.txt')).read().splitlines()
head = [l for l in lines if l.startswith('#')]
pats = [l.strip() for l in lines if l.strip() and not l.startswith('#')]
import fnmatch
allfiles = []
for d, _, fs in os.walk(src):
    for f in fs:
        allfiles.append(os.path.relpath(os.path.join(d, f), src))
def excluded(p):
    for pat in pats:
        if pat.endswith('/**'):
            if p.startswith(pat[:-2]): return True
        elif p == pat: return True
    return False
ex = {p for p in allfiles if excluded(p)}
# per-dir: all files recursively excluded?
from collections import defaultdict
tot = defaultdict(int); exc = defaultdict(int)
for p in allfiles:
    parts = p.split('/')[:-1]
    for i in range(1, len(parts) + 1):
        d = '/'.join(parts[:i]); tot[d] += 1; exc[d] += p in ex
full = sorted(d for d in tot if tot[d] == exc[d])
top = [d for d in full if not any(d.startswith(o + '/') for o in full)]
out = [d + '/**' for d in top]
for p in sorted(ex):
    if not any(p.startswith(d + '/') for d in top): out.append(p)
open(os.path.join(root, 'build/excluded-sources.txt'), 'w').write('\n'.join(head + sorted(out)) + '\n')
print(len(out), 'lines')
