#!/usr/bin/env python3
"""Flatten an AndroidX/Compose dependency graph into a Maven lock list (dev-time tool).
deps.txt lines: group:artifact:type:version[:scope]   (scope: compile (default) or test)

Plain Maven cannot take AndroidX POMs transitively: exact-version ranges
([2.8.3,2.8.3]) clash, nearest-wins picks old versions where Gradle takes the
highest and aligns a family through the constraints each POM lists in its
<dependencyManagement>, and AAR modules are often referenced without
<type>aar</type>, so Maven asks for a .jar that does not exist.  So: let Maven
collect the graph of deps.txt (dependency:tree -Dverbose, POMs only), pin each
clash / omitted-for-conflict / constraint at the highest version seen (versions
written in deps.txt stay as written) until the tree is stable, then write every
node, typed by its own POM's <packaging>, into pom.xml between the lock markers,
each with <exclusions>*:*</exclusions>.  KMP root modules whose POM points at
<artifact>-android (empty aar, metadata jar) and pom-only modules are left out.
Rerun after editing deps.txt:  python3 tools/lock-deps.py   (~10 s)
"""
import os, re, subprocess, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, "target", "lock-work")
REPO = os.path.expanduser("~/.m2/repository")
TREE = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree"
BEGIN, END = "<!-- BEGIN lock (tools/lock-deps.py) -->", "<!-- END lock -->"

def vkey(v):
    out = []
    for p in re.split(r"[.-]", v.strip("[]()").split(",")[0]):
        if p.isdigit(): out.append((2, int(p)))
        else:
            q = {"alpha": 0, "beta": 1, "rc": 2}.get(re.sub(r"\d+", "", p.lower()), 3)
            out.append((0 if q < 3 else 1, q * 1000 + int(re.sub(r"\D", "", p) or 0)))
    return out + [(1, 0)]

def dep(g, a, v, t, extra="", scope="compile"):
    sc = "" if scope == "compile" else f"<scope>{scope}</scope>"
    return (f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{t}</type>{sc}{extra}</dependency>")

def scratch_pom(direct, pins):
    mgmt = "".join(dep(g, a, v, t) for (g, a, t), v in sorted(pins.items()))
    deps = "".join(dep(*x) for x in direct)
    return ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
            "<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>"
            f"<dependencyManagement><dependencies>{mgmt}</dependencies></dependencyManagement>"
            f"<dependencies>{deps}</dependencies></project>")

def pom_of(g, a, v):
    p = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")
    return open(p).read() if os.path.exists(p) else ""

def main():
    os.makedirs(WORK, exist_ok=True)
    direct = []
    for line in open(os.path.join(ROOT, "deps.txt")):
        line = line.split("#")[0].strip()
        if line:
            g, a, t, v, *sc = line.split(":"); direct.append((g, a, v, t, "", (sc or ["compile"])[0]))
    # scope "pin": no dependency of its own, only the version that the graph takes for that module
    pinned = [x for x in direct if x[5] == "pin"]; direct = [x for x in direct if x[5] != "pin"]
    pins, strict, noted = {}, {(x[0], x[1]): x[2] for x in direct + pinned}, set()
    for x in pinned:
        for t in ("jar", "aar"): pins[(x[0], x[1], t)] = x[2]
    for x in direct:
        for t in ("jar", "aar"): pins[(x[0], x[1], t)] = x[2]
    for rnd in range(100):
        open(os.path.join(WORK, "pom.xml"), "w").write(scratch_pom(direct, pins))
        p = subprocess.run(["mvn", "-B", "-f", os.path.join(WORK, "pom.xml"), TREE, "-Dverbose"],
                           capture_output=True, text=True)
        out = p.stdout + p.stderr
        found = {}
        m = re.search(r"Could not resolve version conflict among \[(.*?)\] ->", out)
        if m:
            for chain in m.group(1).split(", "):
                g, a, t, v = chain.split(" -> ")[-1].split(":")[:4]
                found.setdefault((g, a), []).append(v)
        elif p.returncode:
            sys.exit("\n".join(l for l in out.splitlines() if "ERROR" in l))
        for g, a, t, v, w in [] if m else re.findall(r"\(([\w.\-]+):([\w.\-]+):(\w+):([^:\s]+):\w+ - [^)]*?omitted for conflict with ([^)]+)\)", out):
            found.setdefault((g, a), []).extend([v, w])
        # a pin hides what was asked for: "version managed from 1.8.0" must not stay below 1.8.0
        for g, a, t, v, w in [] if m else re.findall(r"([\w.\-]+):([\w.\-]+):(\w+):([^:\s]+):\w+ [-(] ?version managed from ([^;)\s]+)", out):
            w = w.strip("[]").split(",")[0]
            if w and vkey(w) > vkey(v): found.setdefault((g, a), []).extend([v, w])
        if not m:   # Gradle-style constraints: a POM's <dependencyManagement> aligns its siblings
            nodes = re.findall(r"^\[INFO\] [| \\+-]*([\w.\-]+):([\w.\-]+):\w+:([^:\s]+):\w+(?: \(.*\))?$", out, re.M)
            present = {(g, a): v for g, a, v in nodes}
            for g, a, v in nodes:
                dm = re.search(r"<dependencyManagement>(.*?)</dependencyManagement>", pom_of(g, a, v), re.S)
                for d in re.findall(r"<dependency>(.*?)</dependency>", dm.group(1) if dm else "", re.S):
                    cg, ca, cv = (re.search(f"<{k}>([^<]*)</{k}>", d) for k in ("groupId", "artifactId", "version"))
                    if cg and ca and cv and "$" not in cv.group(1):
                        key, want = (cg.group(1), ca.group(1)), cv.group(1).strip("[]").split(",")[0]
                        for k in (key, (key[0], key[1] + "-android"), (key[0], key[1] + "-jvm")):
                            if k in present and vkey(want) > vkey(present[k]):
                                found.setdefault(k, []).append(want)
        changed = False
        for (g, a), vs in found.items():
            hi = max(vs, key=vkey).strip("[]").split(",")[0]
            if (g, a) in strict:   # a version written in deps.txt is kept as written
                if vkey(hi) > vkey(strict[(g, a)]) and (g, a) not in noted:
                    noted.add((g, a))
                    print(f"note: {g}:{a} kept at {strict[(g, a)]}, the graph asks for {hi}", file=sys.stderr)
                continue
            for t in ("jar", "aar"):
                if (g, a, t) not in pins or vkey(hi) > vkey(pins[(g, a, t)]):
                    pins[(g, a, t)] = hi; changed = True
        if not changed: break
        print(f"round {rnd}: {len(found)} clashes, {len(pins)//2} pins", file=sys.stderr)
    nodes = {}
    for g, a, t, v, s in re.findall(r"^\[INFO\] [| \\+-]*([\w.\-]+):([\w.\-]+):(\w+):([^:\s]+):(\w+)(?: \(.*\))?$", out, re.M):
        if g != "lock": nodes[(g, a)] = (v, s)
    lines = []
    for (g, a), (v, s) in sorted(nodes.items()):
        pom = pom_of(g, a, v)
        pk = re.search(r"<packaging>(\w+)</packaging>", pom)
        pk = pk.group(1) if pk else "jar"
        if pk not in ("jar", "aar", "bundle"): continue            # pom-only (e.g. kotlin-stdlib-common 2.x)
        if pk == "aar":
            if f"<artifactId>{a}-android</artifactId>" in pom: continue   # KMP root: empty aar
            t = "aar"
        else:
            t = "jar"
        lines.append("    " + dep(g, a, v, t, "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>",
                                    "test" if s == "test" else "compile"))
    pomfile = os.path.join(ROOT, "pom.xml")
    text = open(pomfile).read()
    i, j = text.index(BEGIN) + len(BEGIN), text.index(END)
    open(pomfile, "w").write(text[:i] + "\n" + "\n".join(lines) + "\n    " + text[j:])
    print(f"{len(lines)} locked dependencies written to pom.xml", file=sys.stderr)

main()
