#!/usr/bin/env bash
# Compiles every file of src/main/java and stubs/sdk, less the ! lines of tools/build-list.txt, (Kotlin first, then Java against it) outside the build, into
# $OUT (default: a new folder under /tmp), and prints the errors grouped per file (also in $OUT/errors.txt).
# Usage: tools/compile-all.sh [path-prefix ...]   (prefixes only filter the report; everything is compiled)
# FILES=<file of paths> compiles those files instead.
# Needs the prepared target/ of `mvn generate-sources` (classes of the libraries, R); runs it when it is missing.
set -uo pipefail
cd "$(dirname "$0")/.."
M2=${M2:-$HOME/.m2/repository}
K=2.2.21
OUT=${OUT:-$(mktemp -d /tmp/compile-all.XXXX)}
mkdir -p "$OUT/classes"
[ -f target/aapt/R.txt ] || mvn -q -B generate-sources >/dev/null
if [ ! -f target/compile-classpath.txt ] || [ pom.xml -nt target/compile-classpath.txt ]; then
  mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/compile-classpath.txt -Dmdep.includeScope=compile >/dev/null
fi
CP=$(tr ':' '\n' < target/compile-classpath.txt | grep '\.jar$' | paste -sd:):$(pwd)/target/classes
KC=$M2/org/jetbrains/kotlin
KCP=$KC/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$KC/kotlin-stdlib/$K/kotlin-stdlib-$K.jar
KCP=$KCP:$KC/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$KC/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar
KCP=$KCP:$KC/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar
KCP=$KCP:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar
KCP=$KCP:$M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar
KCP=$KCP:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
# at most two runs at a time on this machine (each takes a few GB)
for slot in 1 2 wait; do
  [ $slot = wait ] && { exec 9>/tmp/compile-all.1.lock; flock 9; break; }
  exec 9>/tmp/compile-all.$slot.lock; flock -n 9 && break
done
if [ -n "${FILES:-}" ]; then cp "$FILES" "$OUT/files.txt"; else BUILD_ALL=1 python3 tools/build-sources.py --list > "$OUT/files.txt"; fi
SRC="target/generated-sources/r $(paste -sd' ' "$OUT/files.txt")"
java -Xmx6g -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -jvm-target 17 -Xnullability-annotations=@android.annotation:warn -Xskip-prerelease-check \
  -Xplugin=$KC/kotlin-compose-compiler-plugin-embeddable/$K/kotlin-compose-compiler-plugin-embeddable-$K.jar \
  -Xplugin=$KC/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar \
  -cp "$CP:$KC/kotlin-stdlib/$K/kotlin-stdlib-$K.jar" -d "$OUT/classes" $SRC > "$OUT/kotlin.log" 2>&1
{ grep '\.java$' "$OUT/files.txt"; find target/generated-sources/r -name '*.java'; } > "$OUT/java-files.txt"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$OUT/classes" \
  -cp "$OUT/classes:$CP:$KC/kotlin-stdlib/$K/kotlin-stdlib-$K.jar" @"$OUT/java-files.txt" > "$OUT/java.log" 2>&1
python3 - "$OUT" "$@" <<'EOF'
import re, sys, collections
out, prefixes = sys.argv[1], sys.argv[2:]
errs = collections.OrderedDict()
for log in ('kotlin.log', 'java.log'):
    for line in open(f'{out}/{log}', errors='replace'):
        m = re.match(r'(?:error: )?(?:file://)?(/?[^:\s]+\.(?:kt|java)):(\d+)(?::\d+)?:? (?:error: )?(.*)', line.strip())
        if m and ('warning' not in line[:80]):
            f = m.group(1).replace(__import__('os').getcwd() + '/', '')
            errs.setdefault(f, []).append(f'{m.group(2)}: {m.group(3)}')
with open(f'{out}/errors.txt', 'w') as fh:
    for f, es in errs.items():
        fh.write(f'== {f} ({len(es)})\n' + ''.join(f'  {e}\n' for e in es))
shown = [f for f in errs if not prefixes or any(f.startswith(p) for p in prefixes)]
for f in shown:
    print(f'== {f} ({len(errs[f])})')
    for e in errs[f][:30]:
        print('  ' + e)
print(f'{sum(len(errs[f]) for f in shown)} errors in {len(shown)} files shown; '
      f'{sum(len(v) for v in errs.values())} errors in {len(errs)} files in all; full list: {out}/errors.txt')
EOF
