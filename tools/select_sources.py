#!/usr/bin/env python3
"""select_sources.py ROOT OUT
Links ROOT/src/main/java to OUT/main, ROOT/stubs/java to OUT/stubs and ROOT/src/test/java to OUT/test,
less every file or folder
that ROOT/left-out.txt names (one path a line, relative to ROOT, then the reason after '  # ')."""
import os, shutil, sys
root, out = sys.argv[1:3]


def left_out(root):
    names = set()
    path = os.path.join(root, 'left-out.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            name = line.split('#')[0].strip()
            if name:
                names.add(name.rstrip('/'))
    return names


def skipped(rel, names):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in names for i in range(1, len(parts) + 1))


names = left_out(root)
shutil.rmtree(out, ignore_errors=True)
count = 0
for src, dst in (('src/main/java', 'main'), ('stubs/java', 'stubs'), ('src/test/java', 'test')):
    os.makedirs(os.path.join(out, dst), exist_ok=True)
    for base, _, files in os.walk(os.path.join(root, src)):
        for f in files:
            full = os.path.join(base, f)
            rel = os.path.relpath(full, root)
            if not f.endswith(('.kt', '.java')) or skipped(rel, names):
                continue
            target = os.path.join(out, dst, os.path.relpath(full, os.path.join(root, src)))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.link(full, target)
            count += 1
print(f'selected {count} source files ({len(names)} left-out entries)')
