#!/usr/bin/env bash
# Android resource + AAR step of the Maven build; maven-antrun-plugin runs it in generate-sources.
#   android-res.sh BASEDIR BUILD_DIR EXTRA_R_PACKAGES(colon-separated, may be empty)
# Needs: apt-get install aapt android-framework-res unzip
# Reads  BUILD_DIR/aar-main.txt, BUILD_DIR/aar-test.txt (written by dependency:build-classpath)
# Writes BUILD_DIR/aar/<group>-<file>/    unpacked AARs (res/ patched for aapt v1)
#        BUILD_DIR/classes                classes.jar (+ libs/*.jar) of compile/runtime AARs
#        BUILD_DIR/test-classes           classes of test-only AARs
#        BUILD_DIR/generated-sources/aapt R.java for the app, extra packages and every AAR package
#        BUILD_DIR/resources.ap_          resource APK (binary manifest + resources.arsc + res/ + assets)
set -euo pipefail
BASE=$1; OUT=$2; EXTRA=${3:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do
  command -v $t >/dev/null || { echo "android-res.sh: '$t' missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "android-res.sh: $FW missing: apt-get install android-framework-res" >&2; exit 1; }

AAR=$OUT/aar; GEN=$OUT/generated-sources/aapt; IDS=$OUT/aapt-ids
mkdir -p "$AAR" "$GEN" "$IDS/values" "$OUT/classes" "$OUT/test-classes"
list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
MAIN=$(list "$OUT/aar-main.txt"); ALL=$(list "$OUT/aar-test.txt")

dirof() { echo "$AAR/$(basename "$(dirname "$(dirname "$(dirname "$1")")")")-$(basename "$1" .aar)"; }

unpack() {  # AAR_FILE CLASSES_DIR
  local f=$1 d; d=$(dirof "$1")
  if [ ! -e "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt2-only syntax that Debian's aapt (v1) rejects
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' "$d"/res/values*/*.xml > "$d/macros.tsv" 2>/dev/null || true
      if [ -s "$d/macros.tsv" ]; then
        grep -rlE '<macro |@macro/' "$d/res" | xargs perl -i -e '
          BEGIN { open F, "<", shift @ARGV; while (<F>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
          while (<>) { next if /^\s*<macro name="[^"]*">[^<]*<\/macro>\s*$/;
                       for my $i (1..5) { s/\@macro\/(\w+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge } print }' "$d/macros.tsv"
      fi
    fi
    touch "$d/.unpacked"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qou "$j" -d "$2"; fi
  done
  return 0
}

RES=(); PKGS=()
for f in $MAIN; do
  unpack "$f" "$OUT/classes"
  d=$(dirof "$f")
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for f in $ALL; do
  case " $(echo $MAIN) " in *" $f "*) ;; *) unpack "$f" "$OUT/test-classes";; esac
done

APK=$OUT/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml
STAMP_INPUTS=("$MANIFEST" "$BASE/src/main/res" "$OUT/aar-main.txt" "$0" "$FW")
[ -d "$BASE/src/main/assets" ] && STAMP_INPUTS+=("$BASE/src/main/assets")
if [ -f "$APK" ] && [ -f "$GEN/.complete" ] && [ -z "$(find "${STAMP_INPUTS[@]}" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "android-res.sh: $APK up to date"; exit 0
fi

# aapt v1 resolves @id/x only after @+id/x was seen: declare every id up front
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASE/src/main/res" "$AAR"/*/res 2>/dev/null | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"

EXTRA_ALL=$(printf '%s\n' ${EXTRA//:/ } "${PKGS[@]}" | grep -v '^$' | sort -u | paste -sd:)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
XP=(); [ -n "$EXTRA_ALL" ] && XP=(--extra-packages "$EXTRA_ALL")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" \
  -S "$BASE/src/main/res" -S "$IDS" "${RES[@]}" "${ASSETS[@]}" \
  "${XP[@]}" \
  -J "$GEN" -F "$APK.tmp"
mv "$APK.tmp" "$APK"
touch "$GEN/.complete"
