<html><head><title>Links</title></head><body>
<%@ include file="header.jspf" %>
<h2>Links</h2>
<p><a href="addlink.html">Add</a></p>
<table border="1">
<tr><th>Name</th><th></th></tr>
<c:forEach items="${linkList}" var="r" begin="${begin}" end="${end}">
<tr><td><c:out value="${r.linkname}"/></td><td><a href="editlink.html?lid=${r.linkid}">Edit</a> <a href="deletelink.html?lid=${r.linkid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
