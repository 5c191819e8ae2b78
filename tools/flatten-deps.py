#!/usr/bin/env python3
"""Resolves tools/deps.txt the way Gradle does and writes the result into pom.xml.

Maven can't resolve AndroidX as published (AARs named without <type>aar</type>, exact version ranges,
Kotlin Multiplatform roots). This walks the POMs itself: the highest version wins, each POM's
dependencyManagement acts as a constraint, import BOMs are followed, KMP roots are redirected to their
-android/-jvm artifact, and the real type comes from <packaging>. The result, one exact dependency a line with
all transitives excluded, replaces what stands between <!-- BEGIN flattened --> and <!-- END flattened -->.
Run it by hand after a version change (it asks Maven for the POMs it lacks) and commit pom.xml.
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
MISSING = set()
SKIP = re.compile(r'^org\.jetbrains\.kotlin:kotlin-stdlib(-common|-jdk7|-jdk8)?$')


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p.lower()), 1)
            out.append((1 if q < 3 else 3, q, p))
    return out


def path(g, a, v, ext):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')


def fetch(coords):
    """Downloads the POMs of coords (g, a, v) that the local repo lacks, one Maven run for all."""
    need = [c for c in set(coords) if c not in MISSING and not os.path.exists(path(*c, 'pom'))]
    if not need:
        return
    d = tempfile.mkdtemp()
    items = ''.join(f'<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                    f'<type>pom</type><outputDirectory>{d}/o</outputDirectory></artifactItem>' for g, a, v in need)
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                '<artifactId>fetch</artifactId><version>1</version><build><plugins><plugin>'
                '<groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId>'
                '<version>3.8.1</version><configuration><artifactItems>' + items +
                '</artifactItems></configuration></plugin></plugins></build></project>')
    r = subprocess.run(['mvn', '-q', '-B', 'dependency:copy'], cwd=d, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    if r.returncode:  # one by one, so that one missing POM doesn't hide the others
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(lambda c: subprocess.run(
                ['mvn', '-q', '-B', '-o' if c in MISSING else '-B', 'dependency:get', f'-Dartifact={":".join(c)}:pom',
                 '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL), need))
    MISSING.update(c for c in need if not os.path.exists(path(*c, 'pom')))


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            fetch([key])
            p = path(g, a, v, 'pom')
            cls.cache[key] = Pom(g, a, v, ET.parse(p).getroot()) if os.path.exists(p) else None
        return cls.cache[key]

    def __init__(self, g, a, v, root):
        self.g, self.a, self.v, self.root = g, a, v, root
        self.parent = None
        par = root.find(NS + 'parent')
        if par is not None:
            self.parent = Pom.load(par.findtext(NS + 'groupId'), par.findtext(NS + 'artifactId'),
                                   par.findtext(NS + 'version'))
        self.props = dict(self.parent.props) if self.parent else {}
        self.props.update({'project.groupId': g, 'project.version': v, 'project.artifactId': a,
                           'pom.version': v, 'version': v, 'groupId': g})
        for e in root.findall(NS + 'properties/*'):
            self.props[e.tag.replace(NS, '')] = (e.text or '').strip()
        self.packaging = self.text(root.findtext(NS + 'packaging')) or 'jar'
        self.managed = dict(self.parent.managed) if self.parent else {}
        for d in root.findall(NS + 'dependencyManagement/' + NS + 'dependencies/' + NS + 'dependency'):
            dg, da, dv = (self.text(d.findtext(NS + t)) for t in ('groupId', 'artifactId', 'version'))
            if not dv:
                continue
            dv = dv.strip('[]')
            if d.findtext(NS + 'scope') == 'import':
                bom = Pom.load(dg, da, dv)
                if bom:
                    for k, val in bom.managed.items():
                        self.managed.setdefault(k, val)
            else:
                self.managed[(dg, da)] = dv
        self.deps = []
        for d in root.findall(NS + 'dependencies/' + NS + 'dependency'):
            scope = d.findtext(NS + 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '').strip() == 'true':
                continue
            dg, da = self.text(d.findtext(NS + 'groupId')), self.text(d.findtext(NS + 'artifactId'))
            dv = self.text(d.findtext(NS + 'version')) or self.managed.get((dg, da))
            if dv:
                self.deps.append((dg, da, re.sub(r'^\[([^,\]]+).*$', r'\1', dv).strip('[]')))

    def text(self, s):
        if s is None:
            return None
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s.strip()


def redirect(g, a, v):
    """A KMP root (published with Gradle metadata) stands for its -android, else -jvm, artifact."""
    pom = Pom.load(g, a, v)
    if pom is None or a.endswith(('-bom', '-parent', '-android', '-jvm')) or \
            'published-with-gradle-metadata' not in open(path(g, a, v, 'pom')).read():
        return g, a, pom
    for suffix in ('-android', '-jvm'):
        alt = Pom.load(g, a + suffix, v)
        if alt is not None:
            return g, a + suffix, alt
    return g, a, pom


def main():
    roots, pins, drops = [], {}, []
    for line in open(os.path.join(ROOT, 'tools/deps.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        kind, coord = line.split()
        g, a, v = coord.split(':')
        if kind in ('main', 'test'):
            roots.append((kind, g, a, v))
        elif kind == 'pin':
            pins[(g, a)] = v
        elif kind == 'drop':
            drops.append(g)
    chosen, scope, constraints = {}, {}, {}
    queue = [(k, g, a, v) for k, g, a, v in roots]
    while queue:
        fetch([(g, a, pins.get((g, a), v)) for _, g, a, v in queue])
        nxt = []
        for kind, g, a, v in queue:
            if any(g == d or g.startswith(d + '.') for d in drops) or SKIP.match(f'{g}:{a}'):
                continue
            v = pins.get((g, a), v)
            g, a, pom = redirect(g, a, v)
            if pom is None and (g, a + '-android') in chosen:
                a = a + '-android'
            v = pins.get((g, a)) or max([v, constraints.get((g, a), v)], key=vkey)
            old = chosen.get((g, a))
            if old is not None and vkey(old) >= vkey(v) and (scope[(g, a)] == 'main' or kind == 'test'):
                continue
            if Pom.load(g, a, v) is None:
                if old is None:
                    print('missing', g, a, v, file=sys.stderr)
                continue
            chosen[(g, a)] = v if old is None or vkey(v) > vkey(old) else old
            scope[(g, a)] = 'main' if kind == 'main' or scope.get((g, a)) == 'main' else 'test'
            pom = Pom.load(g, a, chosen[(g, a)])
            for (mg, ma), mv in pom.managed.items():
                if mg.split('.')[0] == g.split('.')[0] and (mg, ma) != (g, a):
                    if vkey(mv) > vkey(constraints.get((mg, ma), '0')):
                        constraints[(mg, ma)] = mv
                        if (mg, ma) in chosen and vkey(mv) > vkey(chosen[(mg, ma)]):
                            nxt.append((scope[(mg, ma)], mg, ma, mv))
            for dg, da, dv in pom.deps:
                nxt.append((scope[(g, a)], dg, da, dv))
        queue = nxt
    lines = []
    for (g, a), v in sorted(chosen.items()):
        pom = Pom.load(g, a, v)
        if pom.packaging == 'pom':
            continue
        t = 'aar' if pom.packaging == 'aar' else 'jar'
        s = '' if scope[(g, a)] == 'main' else '<scope>test</scope>'
        if g == 'org.robolectric' and a == 'android-all-instrumented':
            continue
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<type>{t}</type>{s}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                     f'</exclusion></exclusions></dependency>')
    pom_path = os.path.join(ROOT, 'pom.xml')
    text = open(pom_path).read()
    text = re.sub(r'(<!-- BEGIN flattened -->\n).*?(\s*<!-- END flattened -->)',
                  lambda m: m.group(1) + '\n'.join(lines) + m.group(2), text, flags=re.S)
    open(pom_path, 'w').write(text)
    print(len(lines), 'dependencies,', sum('<type>aar' in l for l in lines), 'AARs')


if __name__ == '__main__':
    main()
