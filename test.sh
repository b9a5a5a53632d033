#!/usr/bin/env bash
# Builds, then runs each src/test/console/*.in on the stand-in server and diffs stdout with the .out.
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt && echo || exit 1
passed=0 failed=0
for input in src/test/console/*.in; do
  if java -Dstdout.encoding=UTF-8 -cp "target/classes:$(cat target/classpath.txt)" org.bukkit.Server < "$input" | diff - "${input%.in}.out"; then
    passed=$((passed + 1))
  else
    echo "FAILED: $input"; failed=$((failed + 1))
  fi
done
echo "$passed passed, $failed failed"
[ "$failed" = 0 ]
