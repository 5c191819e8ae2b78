#!/usr/bin/env python3
"""Copies the sources that the build compiles to target/build-src, and the tests to target/build-test-src.

tools/build-list.txt names them: one glob a line, relative to the project root (** crosses folders); a line that
starts with ! leaves the files it matches out again. With BUILD_ALL=1 every file of src/main/java and stubs/ is
taken, less the ! lines of the list (the command that reports the errors of all files: tools/compile-all.sh,
which calls this with --list to print the paths instead of copying them).
"""
import glob
import os
import shutil
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'target', 'build-src')
TEST_OUT = os.path.join(ROOT, 'target', 'build-test-src')


def matches(pattern):
    return {os.path.relpath(p, ROOT) for p in glob.glob(os.path.join(ROOT, pattern), recursive=True)
            if os.path.isfile(p) and p.endswith(('.kt', '.java'))}


def main():
    lines = [l.strip() for l in open(os.path.join(ROOT, 'tools', 'build-list.txt')) if l.strip() and not l.startswith('#')]
    if os.environ.get('BUILD_ALL') == '1':
        lines = ['src/main/java/**', 'stubs/sdk/**'] + [l for l in lines if l.startswith('!') and 'src/test/' not in l]
    files = set()
    for line in lines:
        if line.startswith('!'):
            files -= matches(line[1:])
        else:
            files |= matches(line)
    if '--list' in sys.argv:
        print('\n'.join(sorted(files)))
        return
    shutil.rmtree(OUT, ignore_errors=True)
    shutil.rmtree(TEST_OUT, ignore_errors=True)
    os.makedirs(TEST_OUT)
    for f in sorted(files):
        dst = os.path.join(TEST_OUT if f.startswith('src/test/') else OUT, f)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        try:
            os.link(os.path.join(ROOT, f), dst)
        except OSError:
            shutil.copy(os.path.join(ROOT, f), dst)
    tests = sum(f.startswith('src/test/') for f in files)
    print(len(files) - tests, 'source files and', tests, 'test files in the build')


if __name__ == '__main__':
    main()
