#!/usr/bin/env python3
"""Lays the source files that the build compiles out as a tree of symbolic links.

usage: stage_sources.py PROJECT_ROOT LIST_FILE OUT_DIR
LIST_FILE: one path a line (a folder or a file, relative to PROJECT_ROOT); '!path' leaves a
folder or file out again; '#' starts a comment. A path under src/main/java/ or under
stubs/<name>/ keeps its package path below that root, so javac and kotlinc see one source root.
"""
import os, shutil, sys

root, list_file, out = sys.argv[1:4]
take, leave = [], []
for line in open(list_file, encoding="utf-8"):
    line = line.split("#")[0].strip()
    if line:
        (leave if line.startswith("!") else take).append(os.path.normpath(line.lstrip("!")))


def rel_in_root(path):
    parts = path.split(os.sep)
    if parts[:3] == ["src", "main", "java"]:
        return os.sep.join(parts[3:])
    if parts[0] == "stubs" and len(parts) > 2:
        return os.sep.join(parts[2:])
    sys.exit(f"stage_sources: {path} is neither under src/main/java nor under stubs/<name>/")


def left_out(path):
    return any(path == l or path.startswith(l + os.sep) for l in leave)


files = []
for t in take:
    full = os.path.join(root, t)
    if os.path.isfile(full):
        files.append(t)
    elif os.path.isdir(full):
        for d, _, names in os.walk(full):
            files += [os.path.relpath(os.path.join(d, n), root) for n in names if n.endswith((".kt", ".java"))]
    else:
        sys.exit(f"stage_sources: {t} does not exist")
shutil.rmtree(out, ignore_errors=True)
n = 0
for f in sorted(set(files)):
    if left_out(f):
        continue
    dst = os.path.join(out, rel_in_root(f))
    if os.path.exists(dst):
        sys.exit(f"stage_sources: two files land on {dst}")
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.abspath(os.path.join(root, f)), dst)
    n += 1
print(f"stage_sources: {n} source files in {out}")
