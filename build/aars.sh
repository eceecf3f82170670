#!/usr/bin/env bash
# Run by Maven (generate-sources): puts each AAR's classes on the class path (target/classes),
# then links the app's res with the AARs' res through Debian's aapt, making R.java for every
# package that uses R and the resource apk that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
mkdir -p "$t/aar/x" "$t/classes" "$t/generated-sources/r"
res=(-S "$base/src/main/res")
pkgs=(com.talrera.voicebroadcast com.talrera.compose com.dorsavik.minisdk com.dorsavik.push)
for aar in "$t"/aar/*.aar; do
  d=$t/aar/x/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null
    done
    # aapt 1 knows no <id> tag in values: write it as an id item
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# AARs that only the tests use (Robolectric's androidx.test): classes on the test class path
mkdir -p "$t/test-classes"
for aar in "$t"/aar-test/*.aar; do
  [ -e "$aar" ] && [ ! -e "$t/aar/$(basename "$aar")" ] || continue
  unzip -p "$aar" classes.jar > "$t/aar-test/classes.tmp" && unzip -qo "$t/aar-test/classes.tmp" -d "$t/test-classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null
  rm -f "$t/aar-test/classes.tmp"
done
# library packages whose R the code names, served here by stand-ins in stubs/
pkgs+=(com.lihang cn.forward.androids com.taobao.weex io.dcloud.base)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.chaojijia.shenzhen
EOF
# The app's R becomes Kotlin: the code names a resource (R.color.`in`) that a Java field can't be called.
python3 - "$t/generated-sources/r/com/chaojijia/shenzhen" "$base/build/r-aliases.txt" <<'PY'
import re, sys, os
d = sys.argv[1]
src = open(d + '/R.java').read()
src = re.sub(r'/\*.*?\*/', '', src, flags=re.S)
out = ['package com.chaojijia.shenzhen\n', '@Suppress("unused")\nobject R {']
# r-aliases.txt: an obfuscated name the code uses for a resource that the layouts and bindings
# name plainly ("id qm iv_up") takes that resource's value
aliases = {}
for line in open(sys.argv[2]):
    f = line.split('#')[0].split()
    if len(f) == 3: aliases[(f[0], f[1])] = f[2]
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    out.append('    object %s {' % cls)
    values = dict(re.findall(r'public static final int (\w+)\s*=\s*(\w+);', body))
    for name, val in re.findall(r'public static final int (\w+)\s*=\s*(\w+);', body):
        val = values.get(aliases.get((cls, name)), val)
        out.append('        const val `%s`: Int = %s' % (name, val))
    for name, val in re.findall(r'public static final int\[\] (\w+)\s*=\s*\{(.*?)\};', body, re.S):
        out.append('        @JvmField val `%s`: IntArray = intArrayOf(%s)' % (name, ' '.join(val.split())))
    out.append('    }')
out.append('}\n')
open(d + '/R.kt', 'w').write('\n'.join(out))
os.remove(d + '/R.java')
PY
