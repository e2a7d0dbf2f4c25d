#!/usr/bin/env bash
# Resources without Gradle: compiles src/main/res plus the res/ of every AAR on the class path
# (target/classpath.txt, written by dependency:build-classpath) with Debian's aapt into
# target/robolectric/app.apk, writes the R classes of the library packages to
# target/generated-sources/aapt, and points Robolectric at the apk. The app's own R.java is
# given; a public.xml generated from it makes aapt keep its ids.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/briralin/R.java
T=target/res; GEN=target/generated-sources/aapt; OUT=target/robolectric
mkdir -p "$T/aar" "$GEN" "$OUT/com/android/tools"

# 1. public.xml from the hand-written R.java: one <public> per field, the id in hex.
mkdir -p "$T/public/values"
awk '/static final class [a-z]+/ { t = $5 }
     /static final int [A-Za-z0-9_]+ *= *[0-9]+;/ { n = $5; v = $7; sub(/;/, "", v);
       if (t == "style") gsub(/_/, ".", n);
       printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v }' "$APP_R" \
  | while IFS= read -r line; do   # only what src/main/res defines: R.java also lists resources no code uses
      t=$(sed -E 's/.*type="([^"]+)".*/\1/' <<<"$line"); n=$(sed -E 's/.*name="([^"]+)".*/\1/' <<<"$line")
      if ls src/main/res/"$t"*/"$n".* >/dev/null 2>&1 || grep -qs "name=\"$n\"" src/main/res/values/*.xml; then echo "$line"; fi
    done | { echo '<resources>'; cat; echo '</resources>'; } > "$T/public/values/public.xml"

# 2. Unpack each AAR's res/ once; drop what aapt of Android 10 (API 29) cannot link.
S=(); PKGS=()
for jar in $(tr ':' ' ' < target/classpath.txt); do
  aar="${jar%.jar}.aar"; [ -f "$aar" ] || continue
  d="$T/aar/$(basename "${jar%.jar}")"
  if [ ! -d "$d" ]; then
    rm -rf "$d.tmp"; mkdir -p "$d.tmp"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$d.tmp" 2>/dev/null || true
    for r in "$d.tmp"/res/*; do   # values-v31, drawable-night-v33, ...: newer than API 29
      [ -d "$r" ] || continue
      if [[ "$(basename "$r")" =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > 29 )); then rm -rf "$r"; fi
    done
    { grep -rlZ 'android:lStar' "$d.tmp/res" 2>/dev/null || true; } | xargs -0r sed -i -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d'
    # aapt2-only shorthand <id name="x"/> -> <item name="x" type="id"/>
    { grep -rlZ '<id name=' "$d.tmp/res" 2>/dev/null || true; } | xargs -0r sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g'
    mv "$d.tmp" "$d"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then PKGS+=("$p"); fi
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx com.briralin | paste -sd:)

# 3. One aapt run: app res first (it wins), then the public ids, then the libraries.
rm -rf "$GEN.tmp"; mkdir -p "$GEN.tmp"
aapt package -f --auto-add-overlay --no-version-vectors --non-constant-id \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res -S "$T/public" "${S[@]}" \
  -A src/main/assets --extra-packages "$EXTRA" \
  -J "$GEN.tmp" -F "$OUT/app.apk" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log"; exit 1; }
# Debian's aapt writes every package's R.java to the same $GEN.tmp/R.java (same fields in each):
# write one copy per library package. androidx.core reads ColorStateListItem_android_lStar,
# dropped above: give it the index of the library's own lStar attribute.
sed -i -E 's#^( *)public static int ColorStateListItem_lStar *= *([0-9]+);#&\n\1public static int ColorStateListItem_android_lStar=\2;#' "$GEN.tmp/R.java"
for p in ${EXTRA//:/ }; do
  mkdir -p "$GEN.tmp/${p//.//}"
  sed "s/^package .*;/package $p;/" "$GEN.tmp/R.java" > "$GEN.tmp/${p//.//}/R.java"
done
rm -f "$GEN.tmp/R.java"
rm -rf "$GEN"; mv "$GEN.tmp" "$GEN"

cat > "$OUT/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$OUT/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.briralin
PROPS
echo "res.sh: $(( ${#S[@]} / 2 )) library res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) R packages"
