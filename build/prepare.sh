#!/bin/bash
# Runs at generate-sources: stages the sources that are in the build, unpacks the AARs, makes R and the
# resource apk with Debian's aapt. Usage: prepare.sh BUILD_DIR [INCLUDE]  (see build/README-build.md)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
root="$(dirname "$here")"
build="$1"; include="${2:-}"
python3 "$here/stage.py" "$root" "$build" "$include"
python3 "$here/res.py" "$root" "$build"
