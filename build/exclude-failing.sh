#!/bin/bash
# usage: build/exclude-failing.sh [TREE]
# Compiles; adds every file with a compile error to build/excluded-sources.txt; repeats until green;
# then folds fully excluded folders into 'dir/**' lines. Logs: TREE/target/loop-N.log
cd "${1:-.}" || exit 2
mkdir -p target
for i in $(seq 1 40); do
  timeout 3000 mvn -B -o compile > target/loop-$i.log 2>&1
  if grep -q 'BUILD SUCCESS' target/loop-$i.log; then echo "green after $i"; python3 build/fold-excluded.py .; exit 0; fi
  new=$(grep -E '^\[ERROR\] (file://)?/' target/loop-$i.log | sed -E 's#^\[ERROR\] (file://)?[^ ]*/target/included-sources/([^:]*\.(kt|java)).*#\2#' | grep -E '\.(kt|java)$' | sort -u)
  n=$(echo "$new" | grep -c .)
  echo "iter $i: excluding $n files"
  if [ "$n" = 0 ]; then echo "error not in a source file; see target/loop-$i.log"; exit 1; fi
  echo "$new" >> build/excluded-sources.txt
done
