#!/usr/bin/env python3
"""Compiles the libraries' res and src/main/res with Debian's aapt2 into target/aapt/app.apk, with R classes.

Debian's aapt2 (2.19) links against framework-res.apk of API 29 and predates a few things that current AARs
hold, so each library's res is copied to target/aapt/res/<aar> and mended first:
- folders for API 30 and later (values-v31, color-v31, ...) are left out; a name that only they define gets a
  plain stand-in value in values/zz_api_stubs.xml, so that its R field, which the library's code reads, exists;
- <macro>s are inlined where they are used;
- attributes and style items of the android namespace that API 29 lacks are dropped, and a styleable's
  reference to one becomes a local attr (android:lStar -> android_lStar: same R field name).
The app's own packages get a full R (aapt2 --extra-packages); each library package gets an R with only its own
symbols (its R.txt), with the numbers the link gave (target/aapt/R.txt).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target', 'aapt')
FW = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['telrirel.com.resources', 'com.gartetra.powerreviews', 'com.gartetra.augmentedfaces',
                'com.gartetra.swogo', 'com.gartetra.asw.consumer2']
ANDROID = '{http://schemas.android.com/apk/res/android}'
QUAL_API = re.compile(r'-v(\d+)$')


def framework_names():
    cache = os.path.join(T, 'framework-names.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FW], stdout=subprocess.PIPE,
                             stderr=subprocess.DEVNULL).stdout.decode()
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', out)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    return set(open(cache).read().split())


def mend_library(src, dst, fw):
    """Copies src (an AAR's res) to dst with the mends above."""
    shutil.rmtree(dst, ignore_errors=True)
    kept, only_new = {}, {}
    macros = {}
    for d in sorted(os.listdir(src)):
        m = QUAL_API.search(d)
        target = only_new if m and int(m.group(1)) > 29 else kept
        for f in glob.glob(os.path.join(src, d, '*')):
            if d.startswith('values'):
                try:
                    root = ET.parse(f).getroot()
                except ET.ParseError:
                    continue
                for e in root:
                    if e.tag == 'macro':
                        macros[e.get('name')] = (e.text or '').strip()
                    name = e.get('name')
                    if name:
                        typ = e.get('type') if e.tag == 'item' else e.tag
                        typ = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(typ, typ)
                        target.setdefault((typ, name), e.tag)
            else:
                target.setdefault((d.split('-')[0], os.path.splitext(os.path.basename(f))[0].split('.')[0]), d)

    def inline(text):
        for _ in range(5):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return text

    def android_attr_ok(name):
        return f'attr/{name}' in fw

    for d in sorted(os.listdir(src)):
        m = QUAL_API.search(d)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in glob.glob(os.path.join(src, d, '*')):
            out = os.path.join(dst, d, os.path.basename(f))
            if not f.endswith('.xml'):
                shutil.copy(f, out)
                continue
            text = inline(open(f, encoding='utf-8').read())
            text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
            if d.startswith('values'):
                text = re.sub(r'<item name="android:([A-Za-z]+)"[^>]*>.*?</item>|<item name="android:([A-Za-z]+)"[^>]*/>',
                              lambda mm: mm.group(0) if android_attr_ok(mm.group(1) or mm.group(2)) else '',
                              text, flags=re.S)
                text = re.sub(r'<attr name="android:([A-Za-z]+)"\s*(format="[^"]*")?\s*/>',
                              lambda mm: mm.group(0) if android_attr_ok(mm.group(1))
                              else f'<attr name="android_{mm.group(1)}" format="float"/>', text)
                text = re.sub(r'@android:(color|style|dimen|drawable|string|attr)/([A-Za-z0-9_.]+)',
                              lambda mm: mm.group(0) if f'{mm.group(1)}/{mm.group(2)}' in fw else '@null', text)
            else:
                text = re.sub(r'\s(?:android):([A-Za-z]+)="[^"]*"',
                              lambda mm: mm.group(0) if android_attr_ok(mm.group(1)) else '', text)
                text = re.sub(r'\?android:attr/([A-Za-z]+)',
                              lambda mm: mm.group(0) if android_attr_ok(mm.group(1)) else '?attr/colorControlNormal'
                              if 'color' in mm.group(1).lower() else mm.group(0), text)
            open(out, 'w', encoding='utf-8').write(text)
    stubs = []
    for (typ, name), how in only_new.items():
        if (typ, name) in kept or typ == 'macro':
            continue
        if typ == 'color':
            stubs.append(f'<color name="{name}">#00000000</color>')
        elif typ == 'style':
            stubs.append(f'<style name="{name}" parent=""/>')
        elif typ in ('dimen',):
            stubs.append(f'<dimen name="{name}">0dp</dimen>')
        elif typ in ('bool',):
            stubs.append(f'<bool name="{name}">false</bool>')
        elif typ in ('integer',):
            stubs.append(f'<integer name="{name}">0</integer>')
        elif typ in ('string',):
            stubs.append(f'<string name="{name}"></string>')
        elif typ == 'attr':
            stubs.append(f'<attr name="{name}" format="reference"/>')
        elif typ == 'id':
            stubs.append(f'<item type="id" name="{name}"/>')
    if stubs:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'zz_api_stubs.xml'), 'w') as f:
            f.write('<resources>\n' + '\n'.join(stubs) + '\n</resources>\n')


def run(cmd):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    out = r.stdout.decode(errors='replace')
    if r.returncode:
        sys.stderr.write(out)
        sys.exit(f'failed: {" ".join(cmd[:3])} ...')
    return out


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def write_r(pkg, symbols, values, out_dir):
    by_type = {}
    for kind, typ, name in symbols:
        v = values.get((typ, name))
        if v is not None and v[0] == kind:
            by_type.setdefault(typ, []).append((kind, name, v[1]))
    path = os.path.join(out_dir, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, rows in sorted(by_type.items()):
            f.write(f'  public static final class {typ} {{\n')
            for kind, name, val in rows:
                if kind == 'int[]':
                    f.write(f'    public static final int[] {name} = {{ {val} }};\n')
                else:
                    f.write(f'    public static final int {name} = {val};\n')
            f.write('  }\n')
        f.write('}\n')


def read_rtxt(path):
    rows = []
    for line in open(path):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
        if m:
            rows.append((m.group(1), m.group(2), m.group(3), m.group(4).strip('{} ').strip()))
    return rows


def main():
    os.makedirs(os.path.join(T, 'flat'), exist_ok=True)
    fw = framework_names()
    libs = []
    for lib in sorted(glob.glob(os.path.join(T, 'lib', '*'))):
        res = os.path.join(lib, 'res')
        name = os.path.basename(lib)
        if os.path.isdir(res) and os.listdir(res):
            flat = os.path.join(T, 'flat', name + '.zip')
            if not os.path.exists(flat) or os.path.getmtime(flat) < os.path.getmtime(os.path.join(lib, '.done')):
                mended = os.path.join(T, 'res', name)
                mend_library(res, mended, fw)
                run(['aapt2', 'compile', '--dir', mended, '-o', flat])
            libs.append(flat)
    app_flat = os.path.join(T, 'flat', 'app.zip')
    run(['aapt2', 'compile', '--dir', os.path.join(ROOT, 'src', 'main', 'res'), '-o', app_flat])
    gen = os.path.join(ROOT, 'target', 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    cmd = ['aapt2', 'link', '-I', FW, '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-o', os.path.join(T, 'app.apk'), '--auto-add-overlay', '--java', gen,
           '--output-text-symbols', os.path.join(T, 'R.txt'), '--extra-packages', ':'.join(APP_PACKAGES),
           '--no-version-vectors']
    if os.environ.get('STABLE_IDS'):  # keeps the numbers of an earlier link (aapt2 --emit-ids) while resources are added
        cmd += ['--stable-ids', os.environ['STABLE_IDS']]
    else:  # orders the ViewExpandableButton attrs' ids as its readers index R.styleable.ViewExpandableButton
        cmd += ['--stable-ids', os.path.join(ROOT, 'tools', 'stable-ids.txt')]
    if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(ROOT, 'src', 'main', 'assets')]
    if libs:
        cmd.append(libs[0])
        for flat in libs[1:]:
            cmd += ['-R', flat]
    cmd += ['-R', app_flat]
    out = run(cmd)
    if out.strip():
        sys.stderr.write('\n'.join(l for l in out.splitlines() if 'warn' not in l.lower())[:4000])
    values = {(typ, name): (kind, val) for kind, typ, name, val in read_rtxt(os.path.join(T, 'R.txt'))}
    per_pkg = {}
    for lib in glob.glob(os.path.join(T, 'lib', '*')):
        rtxt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.exists(manifest) and os.path.getsize(rtxt):
            pkg = package_of(manifest)
            if pkg in APP_PACKAGES or pkg == 'telrirel.com.beautycard':
                continue
            per_pkg.setdefault(pkg, set()).update((k, t, n) for k, t, n, _ in read_rtxt(rtxt))
    for pkg, symbols in per_pkg.items():
        write_r(pkg, sorted(symbols), values, gen)
    print(f'resources: {len(libs)} libraries, R for {len(per_pkg)} library packages')


if __name__ == '__main__':
    main()
