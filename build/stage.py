#!/usr/bin/env python3
"""Copies src/main/java into BUILD/staged/java and stubs/ into BUILD/staged/stubs, less the files that
build/excluded/*.txt list.

A line of an exclusion list is a path under src/main/java, or a path starting with stubs/: a file, or a folder
ending in '/'; '#' starts a comment.
INCLUDE (comma separated) names parts (build/excluded/NAME.txt is then not applied) or path prefixes that are
compiled although listed: the build then shows their errors."""
import os, shutil, sys

root, build, include = sys.argv[1], sys.argv[2], sys.argv[3] if len(sys.argv) > 3 else ''
tokens = [t.strip() for t in include.split(',') if t.strip()]
lists_dir = os.path.join(root, 'build/excluded')
excluded_files, excluded_dirs = set(), []
for name in sorted(os.listdir(lists_dir)):
    if not name.endswith('.txt') or name[:-4] in tokens:
        continue
    for line in open(os.path.join(lists_dir, name), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        (excluded_dirs.append(line) if line.endswith('/') else excluded_files.add(line))
prefixes = [t for t in tokens if not os.path.exists(os.path.join(lists_dir, t + '.txt'))]


def wanted(rel):
    if any(rel.startswith(p) for p in prefixes):
        return True
    return rel not in excluded_files and not any(rel.startswith(d) for d in excluded_dirs)


total = 0
for src_dir, dst_dir, prefix in ((os.path.join(root, 'src/main/java'), os.path.join(build, 'staged/java'), ''),
                                 (os.path.join(root, 'stubs'), os.path.join(build, 'staged/stubs'), 'stubs/')):
    keep = set()
    for dirpath, _, files in os.walk(src_dir):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src_dir)
            if not wanted(prefix + rel):
                continue
            keep.add(rel)
            s, d = os.path.join(src_dir, rel), os.path.join(dst_dir, rel)
            st = os.stat(s)
            try:
                dt = os.stat(d)
                if dt.st_size == st.st_size and int(dt.st_mtime) == int(st.st_mtime):
                    continue
            except FileNotFoundError:
                os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
    for dirpath, _, files in os.walk(dst_dir):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dst_dir)
            if rel not in keep:
                os.remove(os.path.join(dst_dir, rel))
    os.makedirs(dst_dir, exist_ok=True)
    total += len(keep)
print(f'stage: {total} source files in the build')
