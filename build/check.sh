#!/usr/bin/env bash
# Quick compile check without Maven: javac over src/main/java, stubs and the generated R,
# against the resolved classpath (target/cp.txt) and the AAR classes. Prints javac's errors.
# Usage: build/check.sh [extra sources...]; first run `mvn generate-sources` and
# `mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt`.
base=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d)
srcs=$(find "$base/src/main/java" "$base/stubs" "$base/target/generated-sources/r" "$@" -name '*.java' 2>/dev/null)
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$out" -cp "$(cat "$base/target/cp.txt"):$base/target/classes" $srcs 2>&1
rc=$?
rm -rf "$out"
exit $rc
